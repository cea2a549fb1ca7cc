/*
 * Stateless mapping step that converts a Throwable with the static mapSaveError and emits the
 * result; since it needs no fragment, one instance is shared.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Func1;

final class EventBadgeSaveErrorMapper implements Func1 {
    private static final EventBadgeSaveErrorMapper instance = new EventBadgeSaveErrorMapper();

    private EventBadgeSaveErrorMapper() {
        super();
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(final Object object) {
        return EventBadgeSettingsFragment.mapSaveError(((Throwable) object));
    }
}
