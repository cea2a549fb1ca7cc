package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.attendee.Attendee;

import rx.c.b_2;

/**
 * Forwards a successfully emitted Attendee to onCheckinSuccess; any other type fails the cast.
 */
final class EventBadgeAttendeeAction implements b_2 {
    private final EventBadgeSettingsFragment fragment;

    private EventBadgeAttendeeAction(final EventBadgeSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public static b_2 create(final EventBadgeSettingsFragment fragment) {
        return new EventBadgeAttendeeAction(fragment);
    }

    @Override
    public void call(final Object object) {
        fragment.onCheckinSuccess(((Attendee) object));
    }
}
