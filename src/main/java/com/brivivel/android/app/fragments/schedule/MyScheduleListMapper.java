/*
 * Stateless Func1 singleton that casts its input to a raw List and returns
 * MyScheduleFragment.mapScheduleList of it.
 */
package com.brivivel.android.app.fragments.schedule;

import java.util.List;

import rx.functions.Func1;

final class MyScheduleListMapper implements Func1 {
    private static final MyScheduleListMapper INSTANCE = new MyScheduleListMapper();

    private MyScheduleListMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object itemList) {
        return MyScheduleFragment.mapScheduleList((List) itemList);
    }
}
