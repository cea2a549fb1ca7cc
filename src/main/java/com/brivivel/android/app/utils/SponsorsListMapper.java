/*
 * Lets SearchEngine.createSponsorsAdapter run as an RxJava map step. The engine, context and
 * SponsorsFeature are fixed when the mapper is created, and each List passed to call becomes that
 * sponsors feature's wrapped, bookmark-aware result adapter.
 */
package com.brivivel.android.app.utils;

import android.content.Context;

import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;

import java.util.List;

import rx.functions.Func1;

final class SponsorsListMapper implements Func1 {
    private final SearchEngine engine;
    private final Context context;
    private final SponsorsFeature feature;

    private SponsorsListMapper(SearchEngine engine, Context context, SponsorsFeature feature) {
        this.engine = engine;
        this.context = context;
        this.feature = feature;
    }

    public static Func1 create(SearchEngine engine, Context context, SponsorsFeature feature) {
        return new SponsorsListMapper(engine, context, feature);
    }

    @Override
    public Object call(Object o) {
        // Each emitted value must be a List of the sponsors to show.
        return engine.createSponsorsAdapter(context, feature, (List) o);
    }
}
