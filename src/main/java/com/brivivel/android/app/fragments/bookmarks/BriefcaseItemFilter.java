/*
 * Binds a boolean and a Set once, then for each emitted FeatureItemBriefcase returns
 * FavoritesNotesPagerFragment.isFeatureBriefcase called with those two values plus the item.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.briefcase.FeatureItemBriefcase;

import java.util.Set;

final class BriefcaseItemFilter implements rx.functions.Func1 {
    private final boolean flag;
    private final Set set;

    private BriefcaseItemFilter(boolean flag, Set set) {
        this.flag = flag;
        this.set = set;
    }

    public static rx.functions.Func1 create(boolean flag, Set set) {
        return new BriefcaseItemFilter(flag, set);
    }

    @Override
    public Object call(Object o) {
        // The flag and set are passed in the same order given to create, with the emitted item
        // last.
        return FavoritesNotesPagerFragment.isFeatureBriefcase(flag, set,
                (FeatureItemBriefcase) o);
    }
}
