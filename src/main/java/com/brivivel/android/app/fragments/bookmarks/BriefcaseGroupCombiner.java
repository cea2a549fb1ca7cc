/*
 * Stateless two-argument RxJava function that forwards an Integer and a FeatureBriefcaseGroup to
 * the static FavoritesNotesPagerFragment.addGroupCount; getInstance hands out one shared instance.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;


final class BriefcaseGroupCombiner implements rx.functions.Func2 {
    private static final BriefcaseGroupCombiner INSTANCE = new BriefcaseGroupCombiner();

    private BriefcaseGroupCombiner() {
    }

    public static rx.functions.Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o, Object o2) {
        // Argument order matters: the first must be the Integer and the second the group, or a
        // cast throws.
        return FavoritesNotesPagerFragment.addGroupCount((Integer) o, (FeatureBriefcaseGroup) o2);
    }
}
