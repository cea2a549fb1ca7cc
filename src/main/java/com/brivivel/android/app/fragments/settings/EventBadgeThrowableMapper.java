/*
 * Stateless mapping step that converts a Throwable through the static mapThrowable and emits its
 * result; because it holds no fields, it is shared through one instance.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Func1;

final class EventBadgeThrowableMapper implements Func1 {
    private static final EventBadgeThrowableMapper instance = new EventBadgeThrowableMapper();

    private EventBadgeThrowableMapper() {
        super();
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(final Object object) {
        return EventBadgeSettingsFragment.mapThrowable(((Throwable) object));
    }
}
