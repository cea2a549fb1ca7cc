/*
 * Rx error callback that casts the emitted value to Throwable and passes it to the fragment's
 * onSaveProfileError.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Action1;

final class EventBadgeFailureAction implements Action1 {
    private final EventBadgeSettingsFragment fragment;

    private EventBadgeFailureAction(final EventBadgeSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public static Action1 create(final EventBadgeSettingsFragment fragment) {
        return new EventBadgeFailureAction(fragment);
    }

    @Override
    public void call(final Object object) {
        // A value of any other type fails the cast with ClassCastException.
        fragment.onSaveProfileError(((Throwable) object));
    }
}
