/*
 * An RxJava Func1 bound to one AttendeeProfileFragment that casts each input to Void and returns
 * the fragment's refreshMyAttendee result; only null passes a Void cast.
 */
package com.brivivel.android.app.fragments.profiles;

final class VoidFunction implements rx.functions.Func1{
    private final AttendeeProfileFragment fragment;

    private VoidFunction(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(AttendeeProfileFragment fragment) {
        return new VoidFunction(fragment);
    }

    @Override
    public Object call(Object o) {
        return fragment.refreshMyAttendee((Void) o);
    }
}
