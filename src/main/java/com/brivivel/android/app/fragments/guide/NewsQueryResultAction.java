package com.brivivel.android.app.fragments.guide;

/**
 * Hands each wrapped feed result to the fragment.
 */
final class NewsQueryResultAction implements rx.c.b_2 {
    private final NewsQueryFragment fragment;

    private NewsQueryResultAction(NewsQueryFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.b_2 create(NewsQueryFragment fragment) {
        return new NewsQueryResultAction(fragment);
    }

    @Override
    public void call(Object value) {
        // The value must be an rx.a_2.
        fragment.handleFeed((rx.a_2) value);
    }
}
