package com.brivivel.android.app.fragments.settings;

import rx.c.e_2;

/**
 * Maps a String to whatever the fragment's updateAll returns; any other input type fails the cast.
 */
final class EventBadgeNameMapper implements e_2 {
    private final EventBadgeSettingsFragment fragment;

    private EventBadgeNameMapper(final EventBadgeSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public static e_2 create(final EventBadgeSettingsFragment fragment) {
        return new EventBadgeNameMapper(fragment);
    }

    @Override
    public Object call(final Object object) {
        return fragment.updateAll(((String) object));
    }
}
