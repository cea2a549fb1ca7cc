package com.brivivel.android.app.fragments.settings;

import rx.c.b_2;

/**
 * Sends an emitted Throwable to onSaveProfileError; it is meant for the error path of a
 * subscription.
 */
final class EventBadgeFailureAction implements b_2 {
    private final EventBadgeSettingsFragment fragment;

    private EventBadgeFailureAction(final EventBadgeSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public static b_2 create(final EventBadgeSettingsFragment fragment) {
        return new EventBadgeFailureAction(fragment);
    }

    @Override
    public void call(final Object object) {
        fragment.onSaveProfileError(((Throwable) object));
    }
}
