/*
 * Lets SearchEngine.createPlacesAdapter run as an RxJava map step. The engine, context and
 * MapFeature are fixed when the mapper is created, and each List passed to call becomes that map
 * feature's wrapped places result adapter.
 */
package com.brivivel.android.app.utils;

import android.content.Context;

import com.brivivel.android.app.model.features.guide.MapFeature;

import java.util.List;

import rx.functions.Func1;

final class PlacesListMapper implements Func1 {
    private final SearchEngine engine;
    private final Context context;
    private final MapFeature feature;

    private PlacesListMapper(SearchEngine engine, Context context, MapFeature feature) {
        this.engine = engine;
        this.context = context;
        this.feature = feature;
    }

    public static Func1 create(SearchEngine engine, Context context, MapFeature feature) {
        return new PlacesListMapper(engine, context, feature);
    }

    @Override
    public Object call(Object o) {
        // Each emitted value must be a List of the places to show.
        return engine.createPlacesAdapter(context, feature, (List) o);
    }
}
