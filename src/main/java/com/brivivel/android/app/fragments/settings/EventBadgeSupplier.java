package com.brivivel.android.app.fragments.settings;

import rx.c.d_2;

/**
 * Deferred supplier: getEventbriteAttendee runs on each call, not when this object is created.
 */
final class EventBadgeSupplier implements d_2 {
    private final EventBadgeSettingsFragment fragment;

    private EventBadgeSupplier(final EventBadgeSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public static d_2 create(final EventBadgeSettingsFragment fragment) {
        return new EventBadgeSupplier(fragment);
    }

    @Override
    public Object call() {
        return fragment.getEventbriteAttendee();
    }
}
