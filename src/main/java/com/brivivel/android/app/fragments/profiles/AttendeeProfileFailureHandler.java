package com.brivivel.android.app.fragments.profiles;

/**
 * Stateless singleton routing attendee fetch errors to a static handler.
 */
final class AttendeeProfileFailureHandler implements rx.c.b_2 {

    private AttendeeProfileFailureHandler() {}

    private static final AttendeeProfileFailureHandler INSTANCE = new AttendeeProfileFailureHandler();

    public static rx.c.b_2 getInstance() {
        return INSTANCE;
    }

    @Override public void call(Object err) {
        AttendeeProfileFragment.onAttendeeFetchError((Throwable) err);
    }
}
