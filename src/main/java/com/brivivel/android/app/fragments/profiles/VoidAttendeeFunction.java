/*
 * Func1 for streams of Void events that calls handleVoidEvent on the captured fragment and returns
 * its result; the cast to Void succeeds only for null, since Void has no instances.
 */
package com.brivivel.android.app.fragments.profiles;

import rx.functions.Func1;

final class VoidAttendeeFunction implements Func1 {
    private final AttendeeProfileFragment fragment;

    private VoidAttendeeFunction(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(AttendeeProfileFragment fragment) {
        return new VoidAttendeeFunction(fragment);
    }

    @Override
    public Object call(Object o) {
        return fragment.handleVoidEvent((Void) o);
    }

}
