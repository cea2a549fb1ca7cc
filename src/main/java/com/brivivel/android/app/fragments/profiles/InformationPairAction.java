/*
 * Passes each emitted Pair to the fragment's bindAttendeeInfo; only the outer Pair cast is checked
 * here, and the element types are left to bindAttendeeInfo.
 */
package com.brivivel.android.app.fragments.profiles;

import android.util.Pair;

final class InformationPairAction implements rx.functions.Action1 {

    private final ProfileInformationFragment fragment;

    private InformationPairAction(ProfileInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void call(Object in) {
        fragment.bindAttendeeInfo((Pair) in);
    }

    public static rx.functions.Action1 create(ProfileInformationFragment fragment) {

        return new InformationPairAction(fragment);
    }
}
