/*
 * Maps each emitted BadgeTag through the static ProfileTagsFragment.mapTagBadge and emits its
 * result; a single stateless shared instance is used.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.profile.tags.BadgeTag;

final class TagsBadgeMapFunc implements rx.functions.Func1 {

    private TagsBadgeMapFunc() {}

    private static final TagsBadgeMapFunc INSTANCE = new TagsBadgeMapFunc();

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override public Object call(Object tag) {
        return ProfileTagsFragment.mapTagBadge((BadgeTag) tag);
    }
}
