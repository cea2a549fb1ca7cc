/*
 * Stateless singleton Func1 turning each emitted Attendee into what
 * AttendeeProfileFragment.mapAttendee returns; it has no instance fields, so one shared instance
 * serves every caller.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.attendee.Attendee;

import rx.functions.Func1;

final class AttendeeMapper implements Func1 {
    private static final AttendeeMapper INSTANCE = new AttendeeMapper();

    public static Func1 getInstance() {
        return INSTANCE;
    }

    private AttendeeMapper() {}

    @Override
    public Object call(Object o) {
        return AttendeeProfileFragment.mapAttendee((Attendee) o);
    }

}
