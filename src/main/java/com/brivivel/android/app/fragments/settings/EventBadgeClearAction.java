/*
 * Rx callback that takes no value and calls showContentAfterCheckin on the fragment; as an Action0
 * it suits hooks that carry no emitted item.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Action0;

final class EventBadgeClearAction implements Action0 {
    private final EventBadgeSettingsFragment fragment;

    private EventBadgeClearAction(final EventBadgeSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public static Action0 create(final EventBadgeSettingsFragment fragment) {
        return new EventBadgeClearAction(fragment);
    }

    @Override
    public void call() {
        fragment.showContentAfterCheckin();
    }
}
