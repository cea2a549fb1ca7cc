/*
 * Stateless Func1 singleton that casts each value to ScheduleBriefcase and returns
 * MyScheduleFragment.mapBriefcase of it. A value of any other type throws ClassCastException.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.briefcase.ScheduleBriefcase;

import rx.functions.Func1;

final class MyScheduleBriefcaseMapper implements Func1 {
    private static final MyScheduleBriefcaseMapper INSTANCE = new MyScheduleBriefcaseMapper();

    private MyScheduleBriefcaseMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object briefcase) {
        return MyScheduleFragment.mapBriefcase((ScheduleBriefcase) briefcase);
    }
}
