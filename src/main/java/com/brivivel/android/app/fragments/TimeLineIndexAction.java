/*
 * Action1 that passes each Integer index to the fragment's onScrollStateUpdated.
 */
package com.brivivel.android.app.fragments;

final class TimeLineIndexAction implements rx.functions.Action1<Integer> {
    private final TimeLineFragment fragment;

    private TimeLineIndexAction(TimeLineFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1<Integer> create(TimeLineFragment fragment) {
        return new TimeLineIndexAction(fragment);
    }

    @Override
    public void call(Integer index) {
        // Boxed Integer, so a null emission would reach the fragment as null.
        fragment.onScrollStateUpdated(index);
    }
}
