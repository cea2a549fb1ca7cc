/*
 * Rx error callback that casts the emitted value to Throwable and hands it to the fragment's
 * onCheckinError.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Action1;

final class EventBadgeThrowableAction implements Action1 {
    private final EventBadgeSettingsFragment fragment;

    private EventBadgeThrowableAction(final EventBadgeSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public static Action1 create(final EventBadgeSettingsFragment fragment) {
        return new EventBadgeThrowableAction(fragment);
    }

    @Override
    public void call(final Object object) {
        // Any value that is not a Throwable throws ClassCastException here instead of reaching the
        // fragment.
        fragment.onCheckinError(((Throwable) object));
    }
}
