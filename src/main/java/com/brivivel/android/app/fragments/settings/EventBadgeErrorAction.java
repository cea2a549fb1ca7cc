/*
 * Rx error callback that casts the emitted value to Throwable and hands it to the fragment's
 * onCreateBadgeError.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Action1;

final class EventBadgeErrorAction implements Action1 {
    private final EventBadgeSettingsFragment fragment;

    private EventBadgeErrorAction(final EventBadgeSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public static Action1 create(final EventBadgeSettingsFragment fragment) {
        return new EventBadgeErrorAction(fragment);
    }

    @Override
    public void call(final Object object) {
        // A non-Throwable value throws ClassCastException here rather than reaching the fragment.
        fragment.onCreateBadgeError(((Throwable) object));
    }
}
