/*
 * Func1 holding an ArrayList given at creation. For each Day it returns
 * SchedulePagerFragment.mapDay of that list and the day, using the same list object on every call.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.items.Day;

import java.util.ArrayList;

import rx.functions.Func1;

final class SchedulePagerDayMapper implements Func1 {
    private final ArrayList days;

    private SchedulePagerDayMapper(ArrayList days) {
        this.days = days;
    }

    public static Func1 create(ArrayList days) {
        return new SchedulePagerDayMapper(days);
    }

    @Override
    public Object call(Object day) {
        return SchedulePagerFragment.mapDay(days, (Day) day);
    }
}
