/*
 * Maps each emitted BadgeTag through the static ProfileTagsFragment.selectTagBadge and emits its
 * result; a single stateless shared instance is used.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.profile.tags.BadgeTag;

final class TagsBadgeFunc implements rx.functions.Func1 {

    private TagsBadgeFunc() {}

    private static final TagsBadgeFunc INSTANCE = new TagsBadgeFunc();

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override public Object call(Object tag) {
        return ProfileTagsFragment.selectTagBadge((BadgeTag) tag);
    }
}
