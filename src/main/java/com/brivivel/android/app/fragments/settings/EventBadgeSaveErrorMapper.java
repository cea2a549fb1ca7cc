package com.brivivel.android.app.fragments.settings;

import rx.c.e_2;

/**
 * Stateless shared instance that maps a Throwable through the static mapSaveError.
 */
final class EventBadgeSaveErrorMapper implements e_2 {
    private static final EventBadgeSaveErrorMapper instance = new EventBadgeSaveErrorMapper();

    private EventBadgeSaveErrorMapper() {
        super();
    }

    public static e_2 getInstance() {
        return instance;
    }

    @Override
    public Object call(final Object object) {
        return EventBadgeSettingsFragment.mapSaveError(((Throwable) object));
    }
}
