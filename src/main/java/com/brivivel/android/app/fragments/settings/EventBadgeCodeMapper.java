/*
 * Rx mapping step that passes each emitted String to the fragment's updateBadge and emits the
 * result.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Func1;

final class EventBadgeCodeMapper implements Func1 {
    private final EventBadgeSettingsFragment fragment;

    private EventBadgeCodeMapper(final EventBadgeSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public static Func1 create(final EventBadgeSettingsFragment fragment) {
        return new EventBadgeCodeMapper(fragment);
    }

    @Override
    public Object call(final Object object) {
        // A non-String value fails this cast with ClassCastException, which a map step reports as
        // a stream error.
        return fragment.updateBadge(((String) object));
    }
}
