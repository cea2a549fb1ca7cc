package com.brivivel.android.app.fragments.profiles;

import android.util.Pair;

/**
 * Action passing a pair to the profile fragment to apply secondary pages.
 */
final class AttendeeProfilePairAction implements rx.c.b_2 {

    private final AttendeeProfileFragment fragment;

    private AttendeeProfilePairAction(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void call(Object in) {
        fragment.applySecondaryPages((Pair) in);
    }

    public static rx.c.b_2 create(AttendeeProfileFragment fragment) {

        return new AttendeeProfilePairAction(fragment);
    }
}
