package com.brivivel.android.app.fragments.settings;

import rx.c.b_2;

/**
 * Sends an emitted Throwable to onCheckinError; it is meant for the error path of a subscription.
 */
final class EventBadgeThrowableAction implements b_2 {
    private final EventBadgeSettingsFragment fragment;

    private EventBadgeThrowableAction(final EventBadgeSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public static b_2 create(final EventBadgeSettingsFragment fragment) {
        return new EventBadgeThrowableAction(fragment);
    }

    @Override
    public void call(final Object object) {
        fragment.onCheckinError(((Throwable) object));
    }
}
