package com.brivivel.android.app.fragments.schedule;

import java.util.List;

import rx.functions.Func1;

/**
 * Passes each session list of a schedule that is not personalized to DayFragment.regularSessions.
 */
final class DayIdentityMapper implements Func1 {

    private DayIdentityMapper() {
    }

    public static Func1 create() {
        return new DayIdentityMapper();
    }

    /**
     * The input is cast to a raw List without a check, so a non-list throws ClassCastException.
     */
    @Override
    public Object call(Object list) {
        return DayFragment.regularSessions((List) list);
    }
}
