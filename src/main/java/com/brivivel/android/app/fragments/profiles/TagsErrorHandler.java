package com.brivivel.android.app.fragments.profiles;

/**
 * Stateless singleton forwarding tag errors to a static handler.
 */
final class TagsErrorHandler implements rx.c.b_2 {

    private TagsErrorHandler() {}

    private static final TagsErrorHandler INSTANCE = new TagsErrorHandler();

    public static rx.c.b_2 getInstance() {
        return INSTANCE;
    }

    @Override public void call(Object err) {
        ProfileTagsFragment.onTagsError((Throwable) err);
    }
}
