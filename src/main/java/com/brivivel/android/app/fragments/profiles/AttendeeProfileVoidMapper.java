/*
 * Turns each Void signal into whatever the fragment's refreshAll returns; the input carries no
 * data and is only passed along, so every emission, null included, leads to a refreshAll call.
 */
package com.brivivel.android.app.fragments.profiles;

final class AttendeeProfileVoidMapper implements rx.functions.Func1 {

    private final AttendeeProfileFragment fragment;

    private AttendeeProfileVoidMapper(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override public Object call(Object ignored) {
        return fragment.refreshAll((Void) ignored);
    }

    public static rx.functions.Func1 create(AttendeeProfileFragment fragment) {

        return new AttendeeProfileVoidMapper(fragment);
    }
}
