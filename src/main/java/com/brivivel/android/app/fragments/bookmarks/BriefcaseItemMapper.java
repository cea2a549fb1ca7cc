/*
 * Forwards each emitted FeatureItemBriefcase to isBriefcaseVisible on the fragment captured at
 * creation and returns its result; holding the fragment reference keeps it reachable while this
 * function is held.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.briefcase.FeatureItemBriefcase;


final class BriefcaseItemMapper implements rx.functions.Func1 {
    private final FavoritesNotesPagerFragment fragment;

    private BriefcaseItemMapper(FavoritesNotesPagerFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(FavoritesNotesPagerFragment fragment) {
        return new BriefcaseItemMapper(fragment);
    }

    @Override
    public Object call(Object o) {
        return fragment.isBriefcaseVisible((FeatureItemBriefcase) o);
    }
}
