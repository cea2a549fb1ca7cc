/*
 * Fixes a Feature and a BookmarkableFeature at creation. It maps each emitted Integer to
 * FavoritesNotesPagerFragment.featureGroup(feature, bookmarkableFeature, value), so a stream of
 * integers yields results tied to that one feature pair.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.base.Feature;


final class FeatureIndexHandler implements rx.functions.Func1 {
    private final Feature feature;
    private final BookmarkableFeature bookmarkableFeature;

    private FeatureIndexHandler(Feature feature, BookmarkableFeature bookmarkableFeature) {
        this.feature = feature;
        this.bookmarkableFeature = bookmarkableFeature;
    }

    public static rx.functions.Func1 create(Feature feature, BookmarkableFeature bookmarkableFeature) {
        return new FeatureIndexHandler(feature, bookmarkableFeature);
    }

    @Override
    public Object call(Object o) {
        // A non-Integer emission fails the cast before featureGroup is reached.
        return FavoritesNotesPagerFragment.featureGroup(feature, bookmarkableFeature, (Integer) o);
    }
}
