/*
 * An Rx Action0, not a java.lang.Runnable: when run it calls runAttendeeTask on the captured
 * fragment with the captured Attendee. Compared with ContactsAttendeeAction, only the fragment
 * method it calls differs.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.attendee.Attendee;

import rx.functions.Action0;

final class ContactsAttendeeRunnable implements Action0 {
    private final ProfileContactsFragment fragment;
    private final Attendee attendee;

    private ContactsAttendeeRunnable(ProfileContactsFragment fragment, Attendee attendee) {
        this.fragment = fragment;
        this.attendee = attendee;
    }

    public static Action0 create(ProfileContactsFragment fragment, Attendee attendee) {
        return new ContactsAttendeeRunnable(fragment, attendee);
    }

    @Override
    public void call() {
        fragment.runAttendeeTask(attendee);
    }

}
