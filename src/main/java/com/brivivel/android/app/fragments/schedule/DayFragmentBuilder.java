/*
 * The constructor puts the day index, event id and schedule id into a Bundle, and build attaches
 * that Bundle to a new DayFragment. The fragment later calls injectArguments to read the values
 * back into its dayIndex, eventId and scheduleId fields.
 */
package com.brivivel.android.app.fragments.schedule;

import android.os.Bundle;

/**
 * Builds DayFragment arguments: the index of the day in the schedule, the event and the schedule.
 */
public final class DayFragmentBuilder {

    private final Bundle mArguments = new Bundle();

    public DayFragmentBuilder(int dayIndex, String eventId, String scheduleId) {
        // SchedulePagerFragment.DaysAdapter passes the page position here, so page 2 is built with
        // dayIndex 2.
        mArguments.putInt("dayIndex", dayIndex);
        mArguments.putString("eventId", eventId);
        mArguments.putString("scheduleId", scheduleId);
    }

    public static final void injectArguments(DayFragment fragment) {
        // Each key is checked just before it is read. A missing later key therefore throws after
        // earlier fields are assigned: a missing scheduleId leaves dayIndex and eventId already
        // set.
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set");
        }
        if (!args.containsKey("dayIndex")) {
            throw new IllegalStateException("required argument dayIndex is not set");
        }
        fragment.dayIndex = args.getInt("dayIndex");
        if (!args.containsKey("eventId")) {
            throw new IllegalStateException("required argument eventId is not set");
        }
        fragment.eventId = args.getString("eventId");
        if (!args.containsKey("scheduleId")) {
            throw new IllegalStateException("required argument scheduleId is not set");
        }
        fragment.scheduleId = args.getString("scheduleId");
    }

    public DayFragment build() {
        DayFragment fragment = new DayFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }
}
