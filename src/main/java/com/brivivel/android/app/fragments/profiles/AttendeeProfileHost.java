package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.attendee.Attendee;

import rx.Observable;

/**
 * The profile screen as its pages see it: the attendee shown, and whether that is the user.
 */
public interface AttendeeProfileHost {

    Observable<Attendee> getAttendeeObservable();

    /**
     * Emits whether the attendee shown is the signed-in user.
     */
    Observable<Boolean> isMe();
}
