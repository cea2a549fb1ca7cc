/*
 * Maps each emitted List through the static ProfileTagsFragment.mapTagsList; stateless, so one
 * shared instance serves all streams.
 */
package com.brivivel.android.app.fragments.profiles;

import java.util.List;

final class TagsListFunc implements rx.functions.Func1 {

    private TagsListFunc() {}

    private static final TagsListFunc INSTANCE = new TagsListFunc();

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override public Object call(Object tagList) {
        return ProfileTagsFragment.mapTagsList((List) tagList);
    }
}
