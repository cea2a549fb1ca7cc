/*
 * Stateless singleton Func1 that casts each emitted value to Throwable and returns whatever the
 * static AttendeeProfileFragment.mapError produces for it.
 */
package com.brivivel.android.app.fragments.profiles;

import rx.functions.Func1;

final class AttendeeErrorFunction implements Func1 {
    private static final AttendeeErrorFunction INSTANCE = new AttendeeErrorFunction();

    public static Func1 getInstance() {
        return INSTANCE;
    }

    private AttendeeErrorFunction() {}

    @Override
    public Object call(Object o) {
        return AttendeeProfileFragment.mapError((Throwable) o);
    }

}
