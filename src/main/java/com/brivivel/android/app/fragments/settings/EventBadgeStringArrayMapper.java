/*
 * Stateless mapping step that casts each emitted value to String[] and emits what the static
 * mapStringArray returns for it; a single shared instance is used.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Func1;

final class EventBadgeStringArrayMapper implements Func1 {
    private static final EventBadgeStringArrayMapper instance = new EventBadgeStringArrayMapper();

    private EventBadgeStringArrayMapper() {
        super();
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(final Object object) {
        return EventBadgeSettingsFragment.mapStringArray(((String[]) object));
    }
}
