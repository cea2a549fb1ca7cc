/*
 * A stateless RxJava Func1 shared as one instance that casts its input to Throwable and returns
 * AttendeeProfileFragment.mapThrowable of it.
 */
package com.brivivel.android.app.fragments.profiles;

final class ThrowableFunction implements rx.functions.Func1{
    private ThrowableFunction() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    private static final ThrowableFunction INSTANCE = new ThrowableFunction();

    @Override
    public Object call(Object o) {
        return AttendeeProfileFragment.mapThrowable((Throwable) o);
    }

}
