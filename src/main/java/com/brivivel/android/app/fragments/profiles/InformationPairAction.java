package com.brivivel.android.app.fragments.profiles;

import android.util.Pair;

/**
 * Action binding a pair of attendee information to the fragment instance.
 */
final class InformationPairAction implements rx.c.b_2 {

    private final ProfileInformationFragment fragment;

    private InformationPairAction(ProfileInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void call(Object in) {
        fragment.bindAttendeeInfo((Pair) in);
    }

    public static rx.c.b_2 create(ProfileInformationFragment fragment) {

        return new InformationPairAction(fragment);
    }
}
