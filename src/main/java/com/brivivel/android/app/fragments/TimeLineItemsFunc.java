package com.brivivel.android.app.fragments;

/**
 * Deferred supplier. The visible quick-poll items are read when call() runs, not when this object
 * is built.
 */
final class TimeLineItemsFunc implements rx.c.d_2<Object> {

    private final TimeLineFragment fragment;

    private TimeLineItemsFunc(TimeLineFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.d_2<Object> create(TimeLineFragment fragment) {
        return new TimeLineItemsFunc(fragment);
    }

    @Override
    public Object call() {
        // Reflects whatever items are visible at the moment of the call.
        return fragment.getVisibleQuickPollItems();
    }
}
