/*
 * View click listener that captures one fragment and one Attendee and forwards both, plus the
 * clicked View, to onAttendeeClick; each view needs its own instance because the attendee is fixed
 * when the listener is built.
 */
package com.brivivel.android.app.fragments.profiles;

import android.view.View;

import com.brivivel.android.app.model.attendee.Attendee;

final class ContactsAttendeeClickListener implements View.OnClickListener {
    private final ProfileContactsFragment fragment;
    private final Attendee attendee;

    private ContactsAttendeeClickListener(ProfileContactsFragment fragment, Attendee attendee) {
        this.fragment = fragment;
        this.attendee = attendee;
    }

    public static View.OnClickListener create(ProfileContactsFragment fragment, Attendee attendee) {
        return new ContactsAttendeeClickListener(fragment, attendee);
    }

    @Override
    public void onClick(View view) {
        fragment.onAttendeeClick(attendee, view);
    }
}
