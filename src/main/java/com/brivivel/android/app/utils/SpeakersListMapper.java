/*
 * Lets SearchEngine.createSpeakersAdapter run as an RxJava map step. The engine, context and
 * SpeakersFeature are fixed when the mapper is created, and each List passed to call becomes that
 * speakers feature's wrapped, bookmark-aware result adapter.
 */
package com.brivivel.android.app.utils;

import android.content.Context;

import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;

import java.util.List;

import rx.functions.Func1;

final class SpeakersListMapper implements Func1 {
    private final SearchEngine engine;
    private final Context context;
    private final SpeakersFeature feature;

    private SpeakersListMapper(SearchEngine engine, Context context, SpeakersFeature feature) {
        this.engine = engine;
        this.context = context;
        this.feature = feature;
    }

    public static Func1 create(SearchEngine engine, Context context, SpeakersFeature feature) {
        return new SpeakersListMapper(engine, context, feature);
    }

    @Override
    public Object call(Object o) {
        // Each emitted value must be a List of the speakers to show.
        return engine.createSpeakersAdapter(context, feature, (List) o);
    }
}
