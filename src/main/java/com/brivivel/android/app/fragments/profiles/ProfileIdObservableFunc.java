/*
 * Implements ItemStreamer.CursorObservableFunc by passing the received id to
 * AttendeeProfileFragment.fetchActivities and returning that Observable. Instances are made only
 * via create.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.providers.ItemStreamer;

import rx.Observable;

final class ProfileIdObservableFunc implements ItemStreamer.CursorObservableFunc {

    private final AttendeeProfileFragment profileFragment;

    private ProfileIdObservableFunc(final AttendeeProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    public static ItemStreamer.CursorObservableFunc create(final AttendeeProfileFragment profileFragment) {
        return new ProfileIdObservableFunc(profileFragment);
    }

    /**
     * The id arrives as Object and is cast to String, so a non-String id throws ClassCastException
     * here.
     */
    @Override public Observable call(Object id) {
        return profileFragment.fetchActivities((String) id);
    }
}
