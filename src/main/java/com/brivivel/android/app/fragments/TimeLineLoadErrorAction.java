/*
 * Stateless Action1 that routes any Throwable to the static TimeLineFragment.onTimeLineLoadError.
 */
package com.brivivel.android.app.fragments;

final class TimeLineLoadErrorAction implements rx.functions.Action1<Throwable> {
    /**
     * One shared instance, since nothing is stored.
     */
    private static final TimeLineLoadErrorAction INSTANCE = new TimeLineLoadErrorAction();

    private TimeLineLoadErrorAction() {
    }

    public static rx.functions.Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        TimeLineFragment.onTimeLineLoadError(throwable);
    }
}
