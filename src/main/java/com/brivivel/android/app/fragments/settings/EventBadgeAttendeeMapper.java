/*
 * Rx mapping step that turns each emitted Attendee into whatever the fragment's checkin returns
 * for the name captured at creation, so one mapper serves one name.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.attendee.Attendee;

import rx.functions.Func1;

final class EventBadgeAttendeeMapper implements Func1 {
    private final EventBadgeSettingsFragment fragment;
    private final String name;

    private EventBadgeAttendeeMapper(final EventBadgeSettingsFragment fragment, final String name) {
        super();
        this.fragment = fragment;
        this.name = name;
    }

    public static Func1 create(final EventBadgeSettingsFragment fragment, final String name) {
        return new EventBadgeAttendeeMapper(fragment, name);
    }

    @Override
    public Object call(final Object object) {
        // The fragment's return value becomes the next value in the stream unchanged.
        return fragment.checkin(this.name, ((Attendee) object));
    }
}
