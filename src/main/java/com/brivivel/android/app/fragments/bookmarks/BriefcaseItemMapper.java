package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.briefcase.FeatureItemBriefcase;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Keeps the fragment and asks it about one briefcase item per call.
 */
final class BriefcaseItemMapper implements rx.c.e_2 {
    private final FavoritesNotesPagerFragment fragment;

    private BriefcaseItemMapper(FavoritesNotesPagerFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.e_2 create(FavoritesNotesPagerFragment fragment) {
        return new BriefcaseItemMapper(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object o) {
        // The input must be a FeatureItemBriefcase; the fragment's answer is returned as is.
        return fragment.isBriefcaseVisible((FeatureItemBriefcase) o);
    }
}
