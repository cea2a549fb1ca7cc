package com.brivivel.android.app.fragments.bookmarks;

import java.util.List;

import rx.functions.Func1;

/**
 * Builds the feature groups of each list of briefcase items on the fragment it holds.
 */
final class FeatureGroupsBuilder implements Func1 {
    /**
     * The fragment is held for as long as this function is referenced.
     */
    private final FavoritesNotesPagerFragment fragment;

    private FeatureGroupsBuilder(FavoritesNotesPagerFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(FavoritesNotesPagerFragment fragment) {
        return new FeatureGroupsBuilder(fragment);
    }

    @Override
    public Object call(Object o) {
        // Every emitted value must be a List, or the cast throws.
        return fragment.buildFeatureBriefcaseGroups((List) o);
    }
}
