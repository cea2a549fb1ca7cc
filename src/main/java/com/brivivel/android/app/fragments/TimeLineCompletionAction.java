package com.brivivel.android.app.fragments;

/**
 * Forwards each emitted value to hideRefreshing once loading completes.
 */
final class TimeLineCompletionAction implements rx.c.b_2<rx.a_2> {

    private final TimeLineFragment fragment;

    private TimeLineCompletionAction(TimeLineFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.b_2<rx.a_2> create(TimeLineFragment fragment) {
        return new TimeLineCompletionAction(fragment);
    }

    @Override
    public void call(rx.a_2 aVoid) {
        // The value is passed through unchanged.
        fragment.hideRefreshing(aVoid);
    }
}
