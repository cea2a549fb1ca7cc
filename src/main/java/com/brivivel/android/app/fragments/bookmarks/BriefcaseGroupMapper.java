package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Stateless, so one shared instance is reused for every FeatureBriefcaseGroup.
 */
final class BriefcaseGroupMapper implements rx.c.e_2 {
    private static final BriefcaseGroupMapper INSTANCE = new BriefcaseGroupMapper();

    private BriefcaseGroupMapper() {
    }

    public static rx.c.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object o) {
        // A non-group input fails the cast before the static helper runs.
        return FavoritesNotesPagerFragment.access$2800((FeatureBriefcaseGroup) o);
    }
}
