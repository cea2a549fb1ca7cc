/*
 * Adapts an AttendeeProfileFragment into an RxJava error Action1, forwarding each Throwable it
 * receives to the fragment's showFatalError. Instances are built only through create.
 */
package com.brivivel.android.app.fragments.profiles;

import rx.functions.Action1;

final class ProfileErrorAction implements Action1<Throwable> {

    private final AttendeeProfileFragment profileFragment;

    private ProfileErrorAction(final AttendeeProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    public static Action1<Throwable> create(final AttendeeProfileFragment profileFragment) {
        return new ProfileErrorAction(profileFragment);
    }

    @Override public void call(Throwable throwable) {
        profileFragment.showFatalError(throwable);
    }
}
