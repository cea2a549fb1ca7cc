/*
 * Stateless mapping step that turns a Throwable into whatever the static mapFailure returns;
 * having no fields, one shared instance serves all streams.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Func1;

final class EventBadgeFailureMapper implements Func1 {
    private static final EventBadgeFailureMapper instance = new EventBadgeFailureMapper();

    private EventBadgeFailureMapper() {
        super();
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(final Object object) {
        return EventBadgeSettingsFragment.mapFailure(((Throwable) object));
    }
}
