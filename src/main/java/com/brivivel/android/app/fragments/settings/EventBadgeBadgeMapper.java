/*
 * Rx mapping step that feeds each emitted Badge, with the name fixed at creation, into the static
 * mapBadge and emits its result; no fragment instance is needed.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.profile.Badge;

import rx.functions.Func1;

final class EventBadgeBadgeMapper implements Func1 {
    private final String name;

    private EventBadgeBadgeMapper(final String name) {
        super();
        this.name = name;
    }

    public static Func1 create(final String name) {
        return new EventBadgeBadgeMapper(name);
    }

    @Override
    public Object call(final Object object) {
        return EventBadgeSettingsFragment.mapBadge(this.name, ((Badge) object));
    }
}
