/*
 * Rx callback that takes no value and calls the fragment's showContentAfterSave; as an Action0 it
 * suits hooks that carry no emitted item.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Action0;

final class EventBadgeFinishAction implements Action0 {
    private final EventBadgeSettingsFragment fragment;

    private EventBadgeFinishAction(final EventBadgeSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Returns a new instance per call, bound to one fragment.
     */
    public static Action0 create(final EventBadgeSettingsFragment fragment) {
        return new EventBadgeFinishAction(fragment);
    }

    @Override
    public void call() {
        fragment.showContentAfterSave();
    }
}
