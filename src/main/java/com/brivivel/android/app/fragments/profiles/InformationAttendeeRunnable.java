/*
 * No-argument callback that calls the fragment's openChatWith with one Attendee; both fragment and
 * attendee are fixed at creation, so every invocation targets the same attendee however often or
 * late it runs.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.attendee.Attendee;

final class InformationAttendeeRunnable implements rx.functions.Action0 {

    private final ProfileInformationFragment fragment;
    private final Attendee attendee;

    private InformationAttendeeRunnable(ProfileInformationFragment fragment, Attendee attendee) {
        this.fragment = fragment;
        this.attendee = attendee;
    }

    @Override public void call() {
        fragment.openChatWith(attendee);
    }

    public static rx.functions.Action0 create(ProfileInformationFragment fragment, Attendee attendee) {

        return new InformationAttendeeRunnable(fragment, attendee);
    }
}
