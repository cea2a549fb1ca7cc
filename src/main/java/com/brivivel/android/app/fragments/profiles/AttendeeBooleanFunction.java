/*
 * Adapts each emitted value, cast to Boolean, into a call to handleBooleanResult on the one
 * AttendeeProfileFragment given to create, and returns that call's result downstream.
 */
package com.brivivel.android.app.fragments.profiles;

import rx.functions.Func1;

final class AttendeeBooleanFunction implements Func1 {
    private final AttendeeProfileFragment fragment;

    private AttendeeBooleanFunction(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(AttendeeProfileFragment fragment) {
        return new AttendeeBooleanFunction(fragment);
    }

    @Override
    public Object call(Object o) {
        return fragment.handleBooleanResult((Boolean) o);
    }

}
