package com.brivivel.android.app.fragments.profiles;

import java.util.List;

/**
 * Stateless singleton mapping an attendee list through a static helper.
 */
final class AttendeeProfileListFunc implements rx.c.e_2 {

    private AttendeeProfileListFunc() {}

    private static final AttendeeProfileListFunc INSTANCE = new AttendeeProfileListFunc();

    public static rx.c.e_2 getInstance() {
        return INSTANCE;
    }

    @Override public Object call(Object list) {
        return AttendeeProfileFragment.mapAttendeeList((List) list);
    }
}
