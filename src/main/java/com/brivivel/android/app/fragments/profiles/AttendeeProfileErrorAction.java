package com.brivivel.android.app.fragments.profiles;

/**
 * Action passing floating-button setup errors to the fragment instance.
 */
final class AttendeeProfileErrorAction implements rx.c.b_2 {

    private final AttendeeProfileFragment fragment;

    private AttendeeProfileErrorAction(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void call(Object err) {
        fragment.onFabSetupError((Throwable) err);
    }

    public static rx.c.b_2 create(AttendeeProfileFragment fragment) {

        return new AttendeeProfileErrorAction(fragment);
    }
}
