/*
 * Rx mapping step that casts each emitted value to String and emits the result of the fragment's
 * refreshBadge for it.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Func1;

final class EventBadgeStringMapper implements Func1 {
    private final EventBadgeSettingsFragment fragment;

    private EventBadgeStringMapper(final EventBadgeSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public static Func1 create(final EventBadgeSettingsFragment fragment) {
        return new EventBadgeStringMapper(fragment);
    }

    @Override
    public Object call(final Object object) {
        // A value of another type throws ClassCastException before refreshBadge runs.
        return fragment.refreshBadge(((String) object));
    }
}
