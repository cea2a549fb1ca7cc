/*
 * Action0 that captures a ProfileContactsFragment and one Attendee, then calls applyAttendeeAction
 * with that attendee when run, making it usable wherever Rx expects a no-argument action; both
 * values are fixed at creation.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.attendee.Attendee;

import rx.functions.Action0;

final class ContactsAttendeeAction implements Action0 {
    private final ProfileContactsFragment fragment;
    private final Attendee attendee;

    private ContactsAttendeeAction(ProfileContactsFragment fragment, Attendee attendee) {
        this.fragment = fragment;
        this.attendee = attendee;
    }

    public static Action0 create(ProfileContactsFragment fragment, Attendee attendee) {
        return new ContactsAttendeeAction(fragment, attendee);
    }

    @Override
    public void call() {
        fragment.applyAttendeeAction(attendee);
    }

}
