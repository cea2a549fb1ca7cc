/*
 * Adapts an AttendeeProfileFragment to an untyped RxJava Action1: each value it receives is cast
 * to Attendee and passed to the fragment's handleAttendee, so any other type throws
 * ClassCastException.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.attendee.Attendee;

final class AttendeeAction implements rx.functions.Action1{
    private final AttendeeProfileFragment fragment;

    private AttendeeAction(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(AttendeeProfileFragment fragment) {
        return new AttendeeAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.handleAttendee((Attendee) o);
    }
}
