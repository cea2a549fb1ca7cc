package com.brivivel.android.app.fragments.settings;

import rx.c.e_2;

/**
 * Stateless shared instance that maps a Throwable through the static mapError.
 */
final class EventBadgeErrorMapper implements e_2 {
    private static final EventBadgeErrorMapper instance = new EventBadgeErrorMapper();

    private EventBadgeErrorMapper() {
        super();
    }

    public static e_2 getInstance() {
        return instance;
    }

    @Override
    public Object call(final Object object) {
        return EventBadgeSettingsFragment.mapError(((Throwable) object));
    }
}
