package com.brivivel.android.app.fragments.settings;

import rx.c.e_2;

/**
 * Stateless shared instance that maps a Throwable through the static mapThrowable.
 */
final class EventBadgeThrowableMapper implements e_2 {
    private static final EventBadgeThrowableMapper instance = new EventBadgeThrowableMapper();

    private EventBadgeThrowableMapper() {
        super();
    }

    public static e_2 getInstance() {
        return instance;
    }

    @Override
    public Object call(final Object object) {
        return EventBadgeSettingsFragment.mapThrowable(((Throwable) object));
    }
}
