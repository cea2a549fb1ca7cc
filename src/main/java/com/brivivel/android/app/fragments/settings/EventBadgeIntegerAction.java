package com.brivivel.android.app.fragments.settings;

import rx.c.b_2;

/**
 * Forwards an emitted Integer to onSaveDone; a null Integer is passed on as null, not unboxed
 * here.
 */
final class EventBadgeIntegerAction implements b_2 {
    private final EventBadgeSettingsFragment fragment;

    private EventBadgeIntegerAction(final EventBadgeSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public static b_2 create(final EventBadgeSettingsFragment fragment) {
        return new EventBadgeIntegerAction(fragment);
    }

    @Override
    public void call(final Object object) {
        fragment.onSaveDone(((Integer) object));
    }
}
