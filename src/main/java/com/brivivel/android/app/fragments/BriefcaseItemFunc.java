/*
 * Stateless Func1 that casts each element to FeatureItemBriefcase and returns
 * FavoritesNotesByEventFragment.mapBriefcaseItem applied to it. getInstance returns one shared
 * instance.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.briefcase.FeatureItemBriefcase;

final class BriefcaseItemFunc implements rx.functions.Func1 {
    private static final BriefcaseItemFunc INSTANCE = new BriefcaseItemFunc();

    private BriefcaseItemFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return FavoritesNotesByEventFragment.mapBriefcaseItem((FeatureItemBriefcase) o);
    }
}
