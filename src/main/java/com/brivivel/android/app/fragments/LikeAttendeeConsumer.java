/*
 * Action1 that treats each emitted object as an Attendee and asks the captured LikesListFragment
 * to openAttendeeProfile for it, once per emission.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.attendee.Attendee;

final class LikeAttendeeConsumer implements rx.functions.Action1 {
    private final LikesListFragment fragment;

    private LikeAttendeeConsumer(LikesListFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(
            LikesListFragment fragment) {
        return new LikeAttendeeConsumer(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.openAttendeeProfile((Attendee) o);
    }
}
