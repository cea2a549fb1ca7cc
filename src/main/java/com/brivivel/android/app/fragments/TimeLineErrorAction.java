/*
 * Stateless Action1 that routes any Throwable to the static TimeLineFragment.onTimeLineError.
 */
package com.brivivel.android.app.fragments;

final class TimeLineErrorAction implements rx.functions.Action1<Throwable> {

    /**
     * Shared by all callers because the class holds no state.
     */
    private static final TimeLineErrorAction INSTANCE = new TimeLineErrorAction();

    private TimeLineErrorAction() {
    }

    public static rx.functions.Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        TimeLineFragment.onTimeLineError(throwable);
    }
}
