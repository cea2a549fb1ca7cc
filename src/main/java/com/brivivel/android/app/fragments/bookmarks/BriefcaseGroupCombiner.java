package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Has no fields, so a single shared instance is safe to reuse for every pair of inputs.
 */
final class BriefcaseGroupCombiner implements rx.c.f_2 {
    private static final BriefcaseGroupCombiner INSTANCE = new BriefcaseGroupCombiner();

    private BriefcaseGroupCombiner() {
    }

    public static rx.c.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    @LambdaForm$Hidden
    public Object a(Object o, Object o2) {
        // The first argument must be an Integer and the second a FeatureBriefcaseGroup, in that
        // order.
        return FavoritesNotesPagerFragment.access$6800((Integer) o, (FeatureBriefcaseGroup) o2);
    }
}
