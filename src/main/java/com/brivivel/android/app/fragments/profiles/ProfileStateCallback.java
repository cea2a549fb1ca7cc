package com.brivivel.android.app.fragments.profiles;

/**
 * Adapts a callback to the fragment by casting each value to rx.a_2 and handing it to
 * postStopRefresh.
 */
final class ProfileStateCallback implements rx.c.b_2{
    private final AttendeeProfileFragment fragment;

    private ProfileStateCallback(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.b_2 create(AttendeeProfileFragment fragment) {
        return new ProfileStateCallback(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.postStopRefresh((rx.a_2) o);
    }
}
