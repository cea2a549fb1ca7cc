/*
 * Stateless Func1 singleton that casts its input to a raw List and hands it to
 * DayFragment.mapDayList, returning that method's result unchanged.
 */
package com.brivivel.android.app.fragments.schedule;

import java.util.List;

import rx.functions.Func1;

final class DayListMapper implements Func1 {
    private static final DayListMapper INSTANCE = new DayListMapper();

    private DayListMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object list) {
        return DayFragment.mapDayList((List) list);
    }
}
