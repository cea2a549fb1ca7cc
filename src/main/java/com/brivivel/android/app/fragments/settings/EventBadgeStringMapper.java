package com.brivivel.android.app.fragments.settings;

import rx.c.e_2;

/**
 * Maps a String to whatever the fragment's refreshBadge returns; any other input type fails the
 * cast.
 */
final class EventBadgeStringMapper implements e_2 {
    private final EventBadgeSettingsFragment fragment;

    private EventBadgeStringMapper(final EventBadgeSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public static e_2 create(final EventBadgeSettingsFragment fragment) {
        return new EventBadgeStringMapper(fragment);
    }

    @Override
    public Object call(final Object object) {
        return fragment.refreshBadge(((String) object));
    }
}
