package com.brivivel.android.app.fragments.settings;

import rx.c.e_2;

/**
 * Maps a String to whatever the fragment's updateBadge returns; any other input type fails the
 * cast.
 */
final class EventBadgeCodeMapper implements e_2 {
    private final EventBadgeSettingsFragment fragment;

    private EventBadgeCodeMapper(final EventBadgeSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public static e_2 create(final EventBadgeSettingsFragment fragment) {
        return new EventBadgeCodeMapper(fragment);
    }

    @Override
    public Object call(final Object object) {
        return fragment.updateBadge(((String) object));
    }
}
