/*
 * Captures a list, a boolean, a Feature and a BookmarkableFeature. Each emitted Set is mapped to
 * FavoritesNotesPagerFragment.countFeatureBriefcases, which receives all four captured values
 * followed by the set, so only the set varies between emissions.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.base.Feature;

import java.util.List;
import java.util.Set;

final class FeatureSetHandler implements rx.functions.Func1 {
    private final List items;
    private final boolean flag;
    private final Feature feature;
    private final BookmarkableFeature bookmarkableFeature;

    private FeatureSetHandler(List items, boolean flag, Feature feature, BookmarkableFeature bookmarkableFeature) {
        this.items = items;
        this.flag = flag;
        this.feature = feature;
        this.bookmarkableFeature = bookmarkableFeature;
    }

    public static rx.functions.Func1 create(List items, boolean flag, Feature feature, BookmarkableFeature bookmarkableFeature) {
        return new FeatureSetHandler(items, flag, feature, bookmarkableFeature);
    }

    @Override
    public Object call(Object o) {
        // Argument order follows the constructor, with the emitted Set appended last; a non-Set
        // emission fails the cast.
        return FavoritesNotesPagerFragment.countFeatureBriefcases(items, flag, feature, bookmarkableFeature, (Set) o);
    }
}
