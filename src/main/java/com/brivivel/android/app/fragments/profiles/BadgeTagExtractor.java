/*
 * Stateless singleton Func1 that casts each item to BadgeTag and returns
 * AttendeeProfileFragment.extractFromBadgeTag of it; a non-BadgeTag item throws
 * ClassCastException.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.profile.tags.BadgeTag;

import rx.functions.Func1;

final class BadgeTagExtractor implements Func1 {
    private static final BadgeTagExtractor INSTANCE = new BadgeTagExtractor();

    public static Func1 getInstance() {
        return INSTANCE;
    }

    private BadgeTagExtractor() {}

    @Override
    public Object call(Object o) {
        return AttendeeProfileFragment.extractFromBadgeTag((BadgeTag) o);
    }

}
