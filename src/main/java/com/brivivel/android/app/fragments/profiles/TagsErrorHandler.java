/*
 * Stateless shared error action that casts each error to Throwable and passes it to the static
 * ProfileTagsFragment.onTagsError.
 */
package com.brivivel.android.app.fragments.profiles;

final class TagsErrorHandler implements rx.functions.Action1 {

    private TagsErrorHandler() {}

    private static final TagsErrorHandler INSTANCE = new TagsErrorHandler();

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override public void call(Object err) {
        ProfileTagsFragment.onTagsError((Throwable) err);
    }
}
