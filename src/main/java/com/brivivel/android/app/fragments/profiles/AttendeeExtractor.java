/*
 * Stateless singleton Func1 that casts each item to Attendee and returns
 * AttendeeProfileFragment.extractFromAttendee of it; a non-Attendee item fails the cast with
 * ClassCastException.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.attendee.Attendee;

import rx.functions.Func1;

final class AttendeeExtractor implements Func1 {
    private static final AttendeeExtractor INSTANCE = new AttendeeExtractor();

    public static Func1 getInstance() {
        return INSTANCE;
    }

    private AttendeeExtractor() {}

    @Override
    public Object call(Object o) {
        return AttendeeProfileFragment.extractFromAttendee((Attendee) o);
    }

}
