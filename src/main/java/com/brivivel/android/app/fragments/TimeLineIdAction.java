/*
 * Action1 that forwards each Long emission to the fragment's onPeriodicUpdate.
 */
package com.brivivel.android.app.fragments;

final class TimeLineIdAction implements rx.functions.Action1<Long> {

    private final TimeLineFragment fragment;

    private TimeLineIdAction(TimeLineFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1<Long> create(TimeLineFragment fragment) {
        return new TimeLineIdAction(fragment);
    }

    @Override
    public void call(Long aVoid) {
        // The emitted number is passed on unchanged, although the parameter is named aVoid.
        fragment.onPeriodicUpdate(aVoid);
    }
}
