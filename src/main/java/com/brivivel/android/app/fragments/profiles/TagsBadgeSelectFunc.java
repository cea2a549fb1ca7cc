/*
 * Maps each emitted BadgeTag through the static ProfileTagsFragment.selectBadgeTag, which differs
 * from the selectTagBadge used by TagsBadgeFunc, and emits its result; one shared stateless
 * instance.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.profile.tags.BadgeTag;

final class TagsBadgeSelectFunc implements rx.functions.Func1 {

    private TagsBadgeSelectFunc() {}

    private static final TagsBadgeSelectFunc INSTANCE = new TagsBadgeSelectFunc();

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override public Object call(Object tag) {
        return ProfileTagsFragment.selectBadgeTag((BadgeTag) tag);
    }
}
