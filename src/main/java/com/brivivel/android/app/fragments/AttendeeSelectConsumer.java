/*
 * Rx Action1 that treats each emitted object as an Attendee and calls toggleLike on the captured
 * LikesListFragment, once per emission.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.attendee.Attendee;

final class AttendeeSelectConsumer
        implements rx.functions.Action1 {
    private final LikesListFragment fragment;

    private AttendeeSelectConsumer(LikesListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Builds a new instance bound to the given fragment on every call.
     */
    public static rx.functions.Action1 create(LikesListFragment fragment) {
        return new AttendeeSelectConsumer(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.toggleLike((Attendee) o);
    }
}
