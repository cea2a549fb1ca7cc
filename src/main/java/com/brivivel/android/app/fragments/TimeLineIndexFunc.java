/*
 * Stateless function that maps an Integer to the result of the static TimeLineFragment.indexFor,
 * returned as Object.
 */
package com.brivivel.android.app.fragments;

final class TimeLineIndexFunc implements rx.c.e_2<Integer, Object> {

    /**
     * One instance is shared, since there is nothing to store.
     */
    private static final TimeLineIndexFunc INSTANCE = new TimeLineIndexFunc();

    private TimeLineIndexFunc() {
    }

    public static rx.c.e_2<Integer, Object> getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Integer x) {
        return TimeLineFragment.indexFor(x);
    }
}
