/*
 * Rx mapping step that passes each emitted String to the fragment's updateAll and emits whatever
 * it returns.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Func1;

final class EventBadgeNameMapper implements Func1 {
    private final EventBadgeSettingsFragment fragment;

    private EventBadgeNameMapper(final EventBadgeSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public static Func1 create(final EventBadgeSettingsFragment fragment) {
        return new EventBadgeNameMapper(fragment);
    }

    @Override
    public Object call(final Object object) {
        // Non-String input fails this cast with ClassCastException.
        return fragment.updateAll(((String) object));
    }
}
