package com.brivivel.android.app.fragments.settings;

import rx.c.a_2;

/**
 * No-argument action that calls showContentAfterCreate on the fragment each time it runs.
 */
final class EventBadgeRefreshAction implements a_2 {
    private final EventBadgeSettingsFragment fragment;

    private EventBadgeRefreshAction(final EventBadgeSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public static a_2 create(final EventBadgeSettingsFragment fragment) {
        return new EventBadgeRefreshAction(fragment);
    }

    @Override
    public void a() {
        fragment.showContentAfterCreate();
    }
}
