/*
 * Maps each Void signal to the result of ProfileInformationFragment.refreshAttendee for the
 * Attendee captured at creation; the signal carries no data, so every emission calls it for the
 * same attendee.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.attendee.Attendee;

final class InformationRefreshFunc implements rx.functions.Func1 {

    private final Attendee attendee;

    private InformationRefreshFunc(Attendee attendee) {
        this.attendee = attendee;
    }

    @Override public Object call(Object ignored) {
        return ProfileInformationFragment.refreshAttendee(attendee, (Void) ignored);
    }

    public static rx.functions.Func1 create(Attendee attendee) {

        return new InformationRefreshFunc(attendee);
    }
}
