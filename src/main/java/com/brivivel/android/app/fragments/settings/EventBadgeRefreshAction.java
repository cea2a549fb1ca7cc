/*
 * Rx callback that takes no value and calls the fragment's showContentAfterCreate; as an Action0
 * it fits hooks that receive no emitted item.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Action0;

final class EventBadgeRefreshAction implements Action0 {
    private final EventBadgeSettingsFragment fragment;

    private EventBadgeRefreshAction(final EventBadgeSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Creates a new action for the given fragment on each call.
     */
    public static Action0 create(final EventBadgeSettingsFragment fragment) {
        return new EventBadgeRefreshAction(fragment);
    }

    @Override
    public void call() {
        fragment.showContentAfterCreate();
    }
}
