/*
 * Supplies the flatMap step in SearchEngine.loadFeatures. Each sorted Feature is turned into the
 * observable of result sections that adaptersForFeature builds for it, with the search query and
 * context fixed when the mapper is created.
 */
package com.brivivel.android.app.utils;

import android.content.Context;

import com.brivivel.android.app.model.features.base.Feature;

import rx.functions.Func1;

final class FeatureAdaptersMapper implements Func1 {
    private final SearchEngine engine;
    private final Context context;
    private final String query;

    private FeatureAdaptersMapper(SearchEngine engine, Context context, String query) {
        this.engine = engine;
        this.context = context;
        this.query = query;
    }

    public static Func1 create(SearchEngine engine, Context context, String query) {
        return new FeatureAdaptersMapper(engine, context, query);
    }

    @Override
    public Object call(Object o) {
        // Each value must be a Feature. The returned observable may be empty, and then the feature
        // adds nothing.
        return engine.adaptersForFeature(context, query, (Feature) o);
    }
}
