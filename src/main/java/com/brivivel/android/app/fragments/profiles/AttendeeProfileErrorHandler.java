/*
 * Forwards each stream error, cast to Throwable, to the static
 * AttendeeProfileFragment.onProfileError; it holds no state, so one shared instance serves all
 * subscriptions.
 */
package com.brivivel.android.app.fragments.profiles;

final class AttendeeProfileErrorHandler implements rx.functions.Action1 {

    private AttendeeProfileErrorHandler() {}

    private static final AttendeeProfileErrorHandler INSTANCE = new AttendeeProfileErrorHandler();

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override public void call(Object err) {
        AttendeeProfileFragment.onProfileError((Throwable) err);
    }
}
