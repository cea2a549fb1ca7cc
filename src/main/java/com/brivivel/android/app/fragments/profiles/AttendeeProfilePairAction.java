/*
 * Hands each emitted Pair to the fragment's applySecondaryPages; the fragment is captured per
 * instance, so the action must be created for the fragment that will receive the result.
 */
package com.brivivel.android.app.fragments.profiles;

import android.util.Pair;

final class AttendeeProfilePairAction implements rx.functions.Action1 {

    private final AttendeeProfileFragment fragment;

    private AttendeeProfilePairAction(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void call(Object in) {
        fragment.applySecondaryPages((Pair) in);
    }

    public static rx.functions.Action1 create(AttendeeProfileFragment fragment) {

        return new AttendeeProfilePairAction(fragment);
    }
}
