/*
 * Wraps an AttendeeProfileFragment as an Action1 over the raw rx.Notification type, handing each
 * notification to onRefreshDone. Because the type is raw, the notification's value type is
 * unchecked. Instances are built only via create.
 */
package com.brivivel.android.app.fragments.profiles;

import rx.functions.Action1;

final class ProfileObservableAction implements Action1<rx.Notification> {

    private final AttendeeProfileFragment profileFragment;

    private ProfileObservableAction(final AttendeeProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    public static Action1<rx.Notification> create(final AttendeeProfileFragment profileFragment) {
        return new ProfileObservableAction(profileFragment);
    }

    @Override public void call(rx.Notification observable) {
        profileFragment.onRefreshDone(observable);
    }
}
