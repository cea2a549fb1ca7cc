package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.features.base.Feature;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Captures one Feature when created and supplies a value from it each time it is called.
 */
final class FeatureSupplier implements rx.c.d_2 {
    private final Feature feature;

    private FeatureSupplier(Feature feature) {
        this.feature = feature;
    }

    public static rx.c.d_2 create(Feature feature) {
        return new FeatureSupplier(feature);
    }

    @Override
    @LambdaForm$Hidden
    public Object call() {
        // Takes no input, so every call works on the same captured feature.
        return FavoritesNotesPagerFragment.access$4500(feature);
    }
}
