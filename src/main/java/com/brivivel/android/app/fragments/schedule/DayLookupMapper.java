/*
 * Func1 that carries a day id fixed at creation and passes it, with each Day it receives, to
 * DayFragment.lookupDay, returning that result.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.items.Day;

import rx.functions.Func1;

final class DayLookupMapper implements Func1 {
    private final String dayId;

    private DayLookupMapper(String dayId) {
        this.dayId = dayId;
    }

    public static Func1 create(String dayId) {
        return new DayLookupMapper(dayId);
    }

    @Override
    public Object call(Object day) {
        return DayFragment.lookupDay(dayId, (Day) day);
    }
}
