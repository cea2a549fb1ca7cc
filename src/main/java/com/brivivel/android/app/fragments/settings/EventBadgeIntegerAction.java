/*
 * Rx callback that casts each emitted value to Integer and passes it to the fragment's onSaveDone.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Action1;

final class EventBadgeIntegerAction implements Action1 {
    private final EventBadgeSettingsFragment fragment;

    private EventBadgeIntegerAction(final EventBadgeSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public static Action1 create(final EventBadgeSettingsFragment fragment) {
        return new EventBadgeIntegerAction(fragment);
    }

    @Override
    public void call(final Object object) {
        // A null value passes the cast unchanged; a value of any other type throws
        // ClassCastException.
        fragment.onSaveDone(((Integer) object));
    }
}
