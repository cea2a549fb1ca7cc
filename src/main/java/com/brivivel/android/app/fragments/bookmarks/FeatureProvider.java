package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.features.base.Feature;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Captures one Feature and supplies a value from it each time it is called.
 */
final class FeatureProvider implements rx.c.d_2 {
    private final Feature feature;

    private FeatureProvider(Feature feature) {
        this.feature = feature;
    }

    public static rx.c.d_2 create(Feature feature) {
        return new FeatureProvider(feature);
    }

    @Override
    @LambdaForm$Hidden
    public Object call() {
        // Takes no input; every call uses the same captured feature.
        return FavoritesFragment.access$6900(feature);
    }
}
