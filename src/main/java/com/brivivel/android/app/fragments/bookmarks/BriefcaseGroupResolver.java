package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;


/**
 * Holds one rx.Observable when created and pairs it with every group that later arrives.
 */
final class BriefcaseGroupResolver implements rx.functions.Func1 {
    private final rx.Observable callback;

    private BriefcaseGroupResolver(rx.Observable callback) {
        this.callback = callback;
    }

    public static rx.functions.Func1 create(rx.Observable callback) {
        return new BriefcaseGroupResolver(callback);
    }

    @Override
    public Object call(Object o) {
        // The captured rx.Observable comes first; the input must be a FeatureBriefcaseGroup.
        return FavoritesFragment.featuresOfGroup(callback, (FeatureBriefcaseGroup) o);
    }
}
