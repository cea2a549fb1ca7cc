package com.brivivel.android.app.fragments.settings;

import rx.c.e_2;

/**
 * Stateless shared instance that maps a Throwable through the static mapLoadError.
 */
final class EventBadgeLoadErrorMapper implements e_2 {
    private static final EventBadgeLoadErrorMapper instance = new EventBadgeLoadErrorMapper();

    private EventBadgeLoadErrorMapper() {
        super();
    }

    public static e_2 getInstance() {
        return instance;
    }

    @Override
    public Object call(final Object object) {
        return EventBadgeSettingsFragment.mapLoadError(((Throwable) object));
    }
}
