package com.brivivel.android.app.fragments.settings;

import rx.c.e_2;

/**
 * Passes the value through uncast to refreshAll, so any type is accepted here.
 */
final class EventBadgeObjectMapper implements e_2 {
    private final EventBadgeSettingsFragment fragment;

    private EventBadgeObjectMapper(final EventBadgeSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public static e_2 create(final EventBadgeSettingsFragment fragment) {
        return new EventBadgeObjectMapper(fragment);
    }

    @Override
    public Object call(final Object object) {
        return fragment.refreshAll(object);
    }
}
