package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.model.attendee.Attendee;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Defers loadAttendee until called, using the attendee captured at creation.
 */
final class AttendeeSupplier implements rx.c.d_2 {
    private final Attendee attendee;

    private AttendeeSupplier(Attendee attendee) {
        this.attendee = attendee;
    }

    public static rx.c.d_2 create(Attendee attendee) {
        return new AttendeeSupplier(attendee);
    }

    @Override
    @LambdaForm$Hidden
    public Object call() {
        return BaseLoginFragment.loadAttendee(attendee);
    }
}
