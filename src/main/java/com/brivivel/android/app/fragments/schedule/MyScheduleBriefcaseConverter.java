/*
 * Stateless Func1 singleton that casts each value to ScheduleBriefcase and returns
 * MyScheduleFragment.convertBriefcase of it. MyScheduleBriefcaseMapper takes the same input but
 * sends it to mapBriefcase instead.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.briefcase.ScheduleBriefcase;

import rx.functions.Func1;

final class MyScheduleBriefcaseConverter implements Func1 {
    private static final MyScheduleBriefcaseConverter INSTANCE = new MyScheduleBriefcaseConverter();

    private MyScheduleBriefcaseConverter() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object briefcase) {
        return MyScheduleFragment.convertBriefcase((ScheduleBriefcase) briefcase);
    }
}
