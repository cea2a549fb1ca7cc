/*
 * A stateless singleton that flattens a stream of days into their sessions with flatMapIterable
 * and DaySessionsFunc.
 */
package com.brivivel.android.app.model.features.guide;

import com.brivivel.android.app.model.features.items.Day;
import com.brivivel.android.app.model.features.items.Session;

import rx.Observable;
import rx.functions.Func1;

/**
 * Maps a stream of days to their sessions via DaySessionsFunc.
 */
final class SessionsFlattenFunc implements Func1<Observable<Day>, Observable<Session>> {

    private final static SessionsFlattenFunc INSTANCE = new SessionsFlattenFunc();

    private SessionsFlattenFunc() {
    }

    public static Func1<Observable<Day>, Observable<Session>> getInstance() {
        return INSTANCE;
    }

    @Override
    public Observable<Session> call(Observable<Day> days) {
        // Example: days d1 with sessions [s1, s2] and d2 with [s3] emit s1, s2, s3, in stream
        // order and list order.
        return days.flatMapIterable(DaySessionsFunc.getInstance());
    }
}
