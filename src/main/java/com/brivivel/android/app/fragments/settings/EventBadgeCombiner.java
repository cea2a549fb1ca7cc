/*
 * Stateless three-way combiner that casts its inputs to an Attendee, a Badge and a List, in that
 * order, and returns the static combineAttendeeBadge result; one shared instance serves every
 * caller.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.Badge;

import java.util.List;

import rx.functions.Func3;

final class EventBadgeCombiner implements Func3 {
    private static final EventBadgeCombiner instance = new EventBadgeCombiner();

    private EventBadgeCombiner() {
        super();
    }

    public static Func3 getInstance() {
        return instance;
    }

    @Override
    public Object call(final Object object, final Object object2, final Object object3) {
        // Argument order matters: sources passed to the combining call in another order would fail
        // these casts.
        return EventBadgeSettingsFragment.combineAttendeeBadge(
                ((Attendee) object),
                ((Badge) object2),
                ((List) object3)
        );
    }
}
