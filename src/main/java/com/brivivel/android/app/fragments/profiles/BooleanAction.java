package com.brivivel.android.app.fragments.profiles;

/**
 * Holds the fragment and passes each emitted Boolean to showContent.
 */
final class BooleanAction implements rx.c.b_2{
    private final AttendeeProfileFragment fragment;

    private BooleanAction(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.b_2 create(AttendeeProfileFragment fragment) {
        return new BooleanAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.showContent((Boolean) o);
    }


}
