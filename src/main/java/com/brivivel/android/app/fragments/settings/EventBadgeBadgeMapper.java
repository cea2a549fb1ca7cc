package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.profile.Badge;

import rx.c.e_2;

/**
 * Holds a name that is paired with each emitted Badge in the static mapBadge call.
 */
final class EventBadgeBadgeMapper implements e_2 {
    private final String name;

    private EventBadgeBadgeMapper(final String name) {
        super();
        this.name = name;
    }

    public static e_2 create(final String name) {
        return new EventBadgeBadgeMapper(name);
    }

    @Override
    public Object call(final Object object) {
        return EventBadgeSettingsFragment.mapBadge(this.name, ((Badge) object));
    }
}
