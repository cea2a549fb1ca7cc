/*
 * Stateless RxJava Func1 that maps each FeatureBriefcaseGroup to whatever
 * FavoritesNotesPagerFragment.groupOrder returns; having no fields, it is shared through
 * getInstance.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;


final class BriefcaseGroupMapper implements rx.functions.Func1 {
    private static final BriefcaseGroupMapper INSTANCE = new BriefcaseGroupMapper();

    private BriefcaseGroupMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return FavoritesNotesPagerFragment.groupOrder((FeatureBriefcaseGroup) o);
    }
}
