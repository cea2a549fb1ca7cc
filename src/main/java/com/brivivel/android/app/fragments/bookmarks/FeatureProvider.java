/*
 * Zero-argument RxJava function that, on every call, returns FavoritesFragment.isPersonalized for
 * the Feature captured at creation.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.features.base.Feature;


final class FeatureProvider implements rx.functions.Func0 {
    private final Feature feature;

    private FeatureProvider(Feature feature) {
        this.feature = feature;
    }

    /**
     * create exposes the raw class as Func0<Boolean>, so callers see a Boolean result type.
     */
    public static rx.functions.Func0<Boolean> create(Feature feature) {
        return new FeatureProvider(feature);
    }

    @Override
    public Object call() {
        return FavoritesFragment.isPersonalized(feature);
    }
}
