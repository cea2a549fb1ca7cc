/*
 * Func1 that captures an Observable and a day id at creation. For each PersonalSchedulesResponse
 * it receives, it returns whatever DayFragment.mapPersonalSchedule builds from those three values.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;

import rx.Observable;
import rx.functions.Func1;

final class DayScheduleMapper implements Func1 {
    /**
     * Only held and passed through to mapPersonalSchedule; nothing here subscribes to it.
     */
    private final Observable source;
    private final String dayId;

    private DayScheduleMapper(Observable source, String dayId) {
        this.source = source;
        this.dayId = dayId;
    }

    public static Func1 create(Observable source, String dayId) {
        return new DayScheduleMapper(source, dayId);
    }

    @Override
    public Object call(Object schedule) {
        return DayFragment.mapPersonalSchedule(source, dayId, (PersonalSchedulesResponse) schedule);
    }
}
