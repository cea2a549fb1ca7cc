/*
 * Forwards each stream error, cast to Throwable, to the static
 * AttendeeProfileFragment.onAttendeeFetchError; it holds no state, so one shared instance serves
 * all subscriptions.
 */
package com.brivivel.android.app.fragments.profiles;

final class AttendeeProfileFailureHandler implements rx.functions.Action1 {

    private AttendeeProfileFailureHandler() {}

    private static final AttendeeProfileFailureHandler INSTANCE = new AttendeeProfileFailureHandler();

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override public void call(Object err) {
        AttendeeProfileFragment.onAttendeeFetchError((Throwable) err);
    }
}
