/*
 * Rx callback that hands each emitted Attendee to the event-badge fragment's onCheckinSuccess; it
 * holds only the fragment reference.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.attendee.Attendee;

import rx.functions.Action1;

final class EventBadgeAttendeeAction implements Action1 {
    private final EventBadgeSettingsFragment fragment;

    private EventBadgeAttendeeAction(final EventBadgeSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public static Action1 create(final EventBadgeSettingsFragment fragment) {
        return new EventBadgeAttendeeAction(fragment);
    }

    @Override
    public void call(final Object object) {
        // A value that is not an Attendee fails this cast with ClassCastException before the
        // fragment is reached.
        fragment.onCheckinSuccess(((Attendee) object));
    }
}
