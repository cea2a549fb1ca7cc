package com.brivivel.android.app.model.features.guide;

import rx.b_2;
import rx.functions.Func1;

/**
 * Maps a stream of days to their sessions via DaySessionsFunc.
 */
final class SessionsFlattenFunc implements Func1<b_2, b_2> {

    private final static SessionsFlattenFunc INSTANCE = new SessionsFlattenFunc();

    private SessionsFlattenFunc() {
    }

    public static Func1<b_2, b_2> getInstance() {
        return INSTANCE;
    }

    @Override
    public b_2 call(b_2 days) {
        // Maps each day to its sessions so the traversal yields sessions rather than days.
        return days.h(DaySessionsFunc.getInstance());
    }
}
