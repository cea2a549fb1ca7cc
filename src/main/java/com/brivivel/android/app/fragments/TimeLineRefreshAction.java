/*
 * Action0 that calls the fragment's switchToSendMessage when run; it takes no input, so it can
 * serve as a trigger or completion callback.
 */
package com.brivivel.android.app.fragments;

final class TimeLineRefreshAction implements rx.functions.Action0 {

    private final TimeLineFragment fragment;

    private TimeLineRefreshAction(TimeLineFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action0 create(TimeLineFragment fragment) {
        return new TimeLineRefreshAction(fragment);
    }

    @Override
    public void call() {
        fragment.switchToSendMessage();
    }
}
