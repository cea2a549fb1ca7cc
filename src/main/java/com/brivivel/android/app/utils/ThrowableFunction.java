/*
 * Stateless singleton Func1 that passes each Throwable to
 * Utils.fakeRestoreFakeAttendeeFeatureState and returns that result; non-Throwable input fails the
 * cast.
 */
package com.brivivel.android.app.utils;

import rx.functions.Func1;

final class ThrowableFunction implements Func1 {
    private static final ThrowableFunction instance = new ThrowableFunction();

    private ThrowableFunction() {

    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return Utils.fakeRestoreFakeAttendeeFeatureState((Throwable) o);
    }
}
