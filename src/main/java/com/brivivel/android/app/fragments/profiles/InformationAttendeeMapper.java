/*
 * Turns each emitted recipient Attendee into the value the fragment's messageClickObservable
 * returns for it; one instance serves one ProfileInformationFragment captured at creation, and the
 * input must be an Attendee.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.attendee.Attendee;

final class InformationAttendeeMapper implements rx.functions.Func1 {

    private final ProfileInformationFragment fragment;

    private InformationAttendeeMapper(ProfileInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override public Object call(Object recipient) {
        return fragment.messageClickObservable((Attendee) recipient);
    }

    public static rx.functions.Func1 create(ProfileInformationFragment fragment) {

        return new InformationAttendeeMapper(fragment);
    }
}
