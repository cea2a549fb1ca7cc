/*
 * Supplier that asks the fragment for getEventbriteAttendee only when call runs, not when the
 * supplier is created, so every call performs a fresh lookup.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Func0;

final class EventBadgeSupplier implements Func0 {
    private final EventBadgeSettingsFragment fragment;

    private EventBadgeSupplier(final EventBadgeSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public static Func0 create(final EventBadgeSettingsFragment fragment) {
        return new EventBadgeSupplier(fragment);
    }

    @Override
    public Object call() {
        return fragment.getEventbriteAttendee();
    }
}
