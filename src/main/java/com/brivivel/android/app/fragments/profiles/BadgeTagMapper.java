/*
 * Stateless singleton Func1 mapping each emitted BadgeTag to the value
 * AttendeeProfileFragment.mapBadgeTag returns; having no fields, one shared instance suffices.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.profile.tags.BadgeTag;

import rx.functions.Func1;

final class BadgeTagMapper implements Func1 {
    private static final BadgeTagMapper INSTANCE = new BadgeTagMapper();

    public static Func1 getInstance() {
        return INSTANCE;
    }

    private BadgeTagMapper() {}

    @Override
    public Object call(Object o) {
        return AttendeeProfileFragment.mapBadgeTag((BadgeTag) o);
    }
}
