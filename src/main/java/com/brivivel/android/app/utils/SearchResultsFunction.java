/*
 * Turns an emitted List into the output of SearchEngine.createScheduleAdapter, using a Context and
 * a ScheduleFeature captured at creation.
 */
package com.brivivel.android.app.utils;

import android.content.Context;

import com.brivivel.android.app.model.features.guide.ScheduleFeature;

import java.util.List;

import rx.functions.Func1;

final class SearchResultsFunction implements Func1 {

    private final SearchEngine engine;
    /**
     * The Context stays strongly referenced for as long as this function is reachable, for example
     * through a pending subscription.
     */
    private final Context context;
    private final ScheduleFeature feature;

    private SearchResultsFunction(SearchEngine engine, Context context, ScheduleFeature feature) {
        this.engine = engine;
        this.context = context;
        this.feature = feature;
    }

    public static Func1 create(SearchEngine engine, Context context, ScheduleFeature feature) {
        return new SearchResultsFunction(engine, context, feature);
    }

    @Override
    public Object call(Object o) {
        return engine.createScheduleAdapter(context, feature, (List) o);
    }
}
