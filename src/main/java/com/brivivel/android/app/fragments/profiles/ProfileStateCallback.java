package com.brivivel.android.app.fragments.profiles;

/**
 * Adapts a callback to the fragment by casting each value to rx.Notification and handing it to
 * postStopRefresh.
 */
final class ProfileStateCallback implements rx.functions.Action1{
    private final AttendeeProfileFragment fragment;

    private ProfileStateCallback(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(AttendeeProfileFragment fragment) {
        return new ProfileStateCallback(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.postStopRefresh((rx.Notification) o);
    }
}
