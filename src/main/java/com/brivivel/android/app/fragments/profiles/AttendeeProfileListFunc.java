/*
 * Maps each emitted List through the static AttendeeProfileFragment.mapAttendeeList and emits its
 * result; stateless, so the one shared instance is used everywhere.
 */
package com.brivivel.android.app.fragments.profiles;

import java.util.List;

final class AttendeeProfileListFunc implements rx.functions.Func1 {

    private AttendeeProfileListFunc() {}

    private static final AttendeeProfileListFunc INSTANCE = new AttendeeProfileListFunc();

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override public Object call(Object list) {
        return AttendeeProfileFragment.mapAttendeeList((List) list);
    }
}
