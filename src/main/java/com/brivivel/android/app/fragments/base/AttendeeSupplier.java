/*
 * Wraps the static check BaseLoginFragment.attendeeHasFirstName in an RxJava Func0 that holds only
 * the attendee and no fragment.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.model.attendee.Attendee;

import rx.functions.Func0;

/**
 * Defers attendeeHasFirstName until called, using the attendee captured at creation.
 */
final class AttendeeSupplier implements Func0 {
    private final Attendee attendee;

    private AttendeeSupplier(Attendee attendee) {
        this.attendee = attendee;
    }

    public static Func0 create(Attendee attendee) {
        return new AttendeeSupplier(attendee);
    }

    @Override
    public Object call() {
        // The check runs again on each call, so it reads the captured Attendee object as it is at
        // call time.
        return BaseLoginFragment.attendeeHasFirstName(attendee);
    }
}
