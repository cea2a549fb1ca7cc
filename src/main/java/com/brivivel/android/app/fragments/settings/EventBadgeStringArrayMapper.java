package com.brivivel.android.app.fragments.settings;

import rx.c.e_2;

/**
 * Stateless shared instance; the input must be a String array, which is passed whole to
 * mapStringArray.
 */
final class EventBadgeStringArrayMapper implements e_2 {
    private static final EventBadgeStringArrayMapper instance = new EventBadgeStringArrayMapper();

    private EventBadgeStringArrayMapper() {
        super();
    }

    public static e_2 getInstance() {
        return instance;
    }

    @Override
    public Object call(final Object object) {
        return EventBadgeSettingsFragment.mapStringArray(((String[]) object));
    }
}
