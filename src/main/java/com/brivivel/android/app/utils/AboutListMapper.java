/*
 * Lets SearchEngine.createAboutAdapter run as an RxJava map step. The engine, context and
 * AboutFeature are fixed when the mapper is created, and each List passed to call becomes that
 * About feature's wrapped result adapter.
 */
package com.brivivel.android.app.utils;

import android.content.Context;

import com.brivivel.android.app.model.features.guide.list.AboutFeature;

import java.util.List;

import rx.functions.Func1;

final class AboutListMapper implements Func1 {
    private final SearchEngine engine;
    private final Context context;
    private final AboutFeature feature;

    private AboutListMapper(SearchEngine engine, Context context, AboutFeature feature) {
        this.engine = engine;
        this.context = context;
        this.feature = feature;
    }

    public static Func1 create(SearchEngine engine, Context context, AboutFeature feature) {
        return new AboutListMapper(engine, context, feature);
    }

    @Override
    public Object call(Object o) {
        // Each emitted value must be a List, or the cast throws ClassCastException.
        return engine.createAboutAdapter(context, feature, (List) o);
    }
}
