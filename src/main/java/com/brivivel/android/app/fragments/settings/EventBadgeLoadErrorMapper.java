/*
 * Stateless mapping step that converts a Throwable with the static mapLoadError and emits the
 * result; because it holds no fragment, it is shared through one instance.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Func1;

final class EventBadgeLoadErrorMapper implements Func1 {
    private static final EventBadgeLoadErrorMapper instance = new EventBadgeLoadErrorMapper();

    private EventBadgeLoadErrorMapper() {
        super();
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(final Object object) {
        return EventBadgeSettingsFragment.mapLoadError(((Throwable) object));
    }
}
