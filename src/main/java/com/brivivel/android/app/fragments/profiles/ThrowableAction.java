package com.brivivel.android.app.fragments.profiles;

/**
 * Holds the fragment and passes each emitted Throwable to showLoadError.
 */
final class ThrowableAction implements rx.c.b_2{
    private final AttendeeProfileFragment fragment;

    private ThrowableAction(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.b_2 create(AttendeeProfileFragment fragment) {
        return new ThrowableAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.showLoadError((Throwable)o);
    }

}
