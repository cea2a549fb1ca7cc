package com.brivivel.android.app.fragments.profiles;

/**
 * Function that ignores its Void trigger and returns the fragment's full refresh result.
 */
final class AttendeeProfileVoidMapper implements rx.c.e_2 {

    private final AttendeeProfileFragment fragment;

    private AttendeeProfileVoidMapper(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override public Object call(Object ignored) {
        return fragment.refreshAll((Void) ignored);
    }

    public static rx.c.e_2 create(AttendeeProfileFragment fragment) {

        return new AttendeeProfileVoidMapper(fragment);
    }
}
