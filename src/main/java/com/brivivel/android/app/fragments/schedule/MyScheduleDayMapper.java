/*
 * Stateless Func1 singleton that casts each value to Day and returns MyScheduleFragment.mapDay for
 * it, so one instance can be shared by every subscription.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.items.Day;

import rx.functions.Func1;

final class MyScheduleDayMapper implements Func1 {
    private static final MyScheduleDayMapper INSTANCE = new MyScheduleDayMapper();

    private MyScheduleDayMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object day) {
        return MyScheduleFragment.mapDay((Day) day);
    }
}
