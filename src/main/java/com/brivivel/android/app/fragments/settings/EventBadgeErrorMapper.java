/*
 * Stateless mapping step that converts a Throwable through the static mapError and emits its
 * result; because it holds no fragment, one shared instance is reused.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Func1;

final class EventBadgeErrorMapper implements Func1 {
    private static final EventBadgeErrorMapper instance = new EventBadgeErrorMapper();

    private EventBadgeErrorMapper() {
        super();
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(final Object object) {
        return EventBadgeSettingsFragment.mapError(((Throwable) object));
    }
}
