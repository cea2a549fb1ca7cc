/*
 * Lets SearchEngine.createExhibitorsAdapter run as an RxJava map step. The engine, context and
 * ExhibitorsFeature are fixed when the mapper is created, and each List passed to call becomes
 * that feature's wrapped, bookmark-aware result adapter.
 */
package com.brivivel.android.app.utils;

import android.content.Context;

import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;

import java.util.List;

import rx.functions.Func1;

final class ExhibitorsListMapper implements Func1 {
    private final SearchEngine engine;
    private final Context context;
    private final ExhibitorsFeature feature;

    private ExhibitorsListMapper(SearchEngine engine, Context context, ExhibitorsFeature feature) {
        this.engine = engine;
        this.context = context;
        this.feature = feature;
    }

    public static Func1 create(SearchEngine engine, Context context, ExhibitorsFeature feature) {
        return new ExhibitorsListMapper(engine, context, feature);
    }

    @Override
    public Object call(Object o) {
        // Each emitted value must be a List of the items to show.
        return engine.createExhibitorsAdapter(context, feature, (List) o);
    }
}
