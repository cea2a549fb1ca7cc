/*
 * A stateless RxJava Func1 shared as one static instance that casts each input to Attendee and
 * returns AttendeeProfileFragment.mapAttendee of it.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.attendee.Attendee;

final class AttendeeFunction implements rx.functions.Func1{
    private AttendeeFunction() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    private static final AttendeeFunction INSTANCE = new AttendeeFunction();

    @Override
    public Object call(Object o) {
        return AttendeeProfileFragment.mapAttendee((Attendee) o);
    }
}
