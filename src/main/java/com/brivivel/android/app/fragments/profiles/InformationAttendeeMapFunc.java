/*
 * Maps each emitted Attendee through ProfileInformationFragment.mapAttendeeInfo along with an
 * Attendee captured at creation; the captured one is always the first argument and the emitted one
 * the second.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.attendee.Attendee;

final class InformationAttendeeMapFunc implements rx.functions.Func1 {

    private final Attendee attendee;

    private InformationAttendeeMapFunc(Attendee attendee) {
        this.attendee = attendee;
    }

    @Override public Object call(Object current) {
        return ProfileInformationFragment.mapAttendeeInfo(attendee, (Attendee) current);
    }

    public static rx.functions.Func1 create(Attendee attendee) {

        return new InformationAttendeeMapFunc(attendee);
    }
}
