/*
 * Passes a stream error, cast to Throwable, to the owning fragment's onFabSetupError; unlike the
 * singleton handlers, each instance holds a strong reference to one fragment for as long as the
 * action is referenced.
 */
package com.brivivel.android.app.fragments.profiles;

final class AttendeeProfileErrorAction implements rx.functions.Action1 {

    private final AttendeeProfileFragment fragment;

    private AttendeeProfileErrorAction(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void call(Object err) {
        fragment.onFabSetupError((Throwable) err);
    }

    public static rx.functions.Action1 create(AttendeeProfileFragment fragment) {

        return new AttendeeProfileErrorAction(fragment);
    }
}
