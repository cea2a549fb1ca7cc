/*
 * Passes each emitted recipient Attendee to the fragment's onMessageClick; the fragment is held
 * per instance, so each ProfileInformationFragment builds its own action.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.attendee.Attendee;

final class InformationAttendeeAction implements rx.functions.Action1 {

    private final ProfileInformationFragment fragment;

    private InformationAttendeeAction(ProfileInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void call(Object recipient) {
        fragment.onMessageClick((Attendee) recipient);
    }

    public static rx.functions.Action1 create(ProfileInformationFragment fragment) {

        return new InformationAttendeeAction(fragment);
    }
}
