/*
 * A stateless singleton that returns a day's own sessions list reference, not a copy.
 * SessionsFlattenFunc uses it with flatMapIterable.
 */
package com.brivivel.android.app.model.features.guide;

import com.brivivel.android.app.model.features.items.Day;
import com.brivivel.android.app.model.features.items.Session;

import java.util.List;

import rx.functions.Func1;

/**
 * Returns sessions of a day.
 */
final class DaySessionsFunc implements Func1<Day, List<Session>> {

    private final static DaySessionsFunc INSTANCE = new DaySessionsFunc();

    private DaySessionsFunc() {
    }

    public static Func1<Day, List<Session>> getInstance() {
        return INSTANCE;
    }

    @Override
    public List<Session> call(Day day) {
        return day.sessions;
    }
}
