/*
 * Func1 that carries a fixed flag and key. For each FeatureItemBriefcase emitted, it returns
 * FavoritesNotesByEventFragment.filterBriefcaseItem(flag, key, item).
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.briefcase.FeatureItemBriefcase;

final class BriefcaseItemMapper implements rx.functions.Func1 {
    private final boolean flag;
    private final String key;

    private BriefcaseItemMapper(boolean flag, String key) {
        this.flag = flag;
        this.key = key;
    }

    /**
     * Flag and key are fixed at creation, so a new mapper is needed whenever either one changes.
     */
    public static rx.functions.Func1 create(boolean flag, String key) {
        return new BriefcaseItemMapper(flag, key);
    }

    @Override
    public Object call(Object o) {
        return FavoritesNotesByEventFragment.filterBriefcaseItem(flag, key, (FeatureItemBriefcase) o);
    }
}
