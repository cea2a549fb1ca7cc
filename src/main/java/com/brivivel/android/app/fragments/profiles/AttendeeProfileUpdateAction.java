/*
 * Passes each emitted BaseSocialContentAdapter.UpdateRequest to the fragment's onUpdateRequested;
 * the source stream must emit only UpdateRequest objects, or the cast throws ClassCastException.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.adapters.timeline.BaseSocialContentAdapter;

final class AttendeeProfileUpdateAction implements rx.functions.Action1 {

    private final AttendeeProfileFragment fragment;

    private AttendeeProfileUpdateAction(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void call(Object updateRequest) {
        fragment.onUpdateRequested((BaseSocialContentAdapter.UpdateRequest) updateRequest);
    }

    public static rx.functions.Action1 create(AttendeeProfileFragment fragment) {

        return new AttendeeProfileUpdateAction(fragment);
    }
}
