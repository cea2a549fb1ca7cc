/*
 * Rx callback that casts each emitted value to String and hands it to the fragment's
 * onBadgeCreated.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Action1;

final class EventBadgeNameAction implements Action1 {
    private final EventBadgeSettingsFragment fragment;

    private EventBadgeNameAction(final EventBadgeSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Returns a new action bound to the given fragment on every call.
     */
    public static Action1 create(final EventBadgeSettingsFragment fragment) {
        return new EventBadgeNameAction(fragment);
    }

    @Override
    public void call(final Object object) {
        fragment.onBadgeCreated(((String) object));
    }
}
