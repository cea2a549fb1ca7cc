package com.brivivel.android.app.fragments.settings;

import rx.c.e_2;

/**
 * Stateless shared instance that maps a Throwable through the static mapFailure.
 */
final class EventBadgeFailureMapper implements e_2 {
    private static final EventBadgeFailureMapper instance = new EventBadgeFailureMapper();

    private EventBadgeFailureMapper() {
        super();
    }

    public static e_2 getInstance() {
        return instance;
    }

    @Override
    public Object call(final Object object) {
        return EventBadgeSettingsFragment.mapFailure(((Throwable) object));
    }
}
