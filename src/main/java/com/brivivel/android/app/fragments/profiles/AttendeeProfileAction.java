/*
 * Wraps an AttendeeProfileFragment as an RxJava Action1 so each Attendee it receives is passed on
 * to the fragment's handleAttendee. Instances come only from create, because the constructor is
 * private.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.attendee.Attendee;

import rx.functions.Action1;

final class AttendeeProfileAction implements Action1<Attendee> {

    private final AttendeeProfileFragment profileFragment;

    private AttendeeProfileAction(final AttendeeProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    public static Action1<Attendee> create(final AttendeeProfileFragment profileFragment) {
        return new AttendeeProfileAction(profileFragment);
    }

    @Override public void call(Attendee attendee) {
        profileFragment.handleAttendee(attendee);
    }
}
