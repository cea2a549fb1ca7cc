/*
 * Supplies the flatMap step in SearchEngine.search. The first application config received is
 * turned into the observable of feature result sections that loadFeatures builds, using the query
 * and context fixed when the mapper is created.
 */
package com.brivivel.android.app.utils;

import android.content.Context;

import com.brivivel.android.app.model.config.AppStageConfig;

import rx.functions.Func1;

final class StageConfigMapper implements Func1 {
    private final SearchEngine engine;
    private final Context context;
    private final String query;

    private StageConfigMapper(SearchEngine engine, Context context, String query) {
        this.engine = engine;
        this.context = context;
        this.query = query;
    }

    public static Func1 create(SearchEngine engine, Context context, String query) {
        return new StageConfigMapper(engine, context, query);
    }

    @Override
    public Object call(Object o) {
        // Each value must be an AppStageConfig, or the cast fails.
        return engine.loadFeatures(context, query, (AppStageConfig) o);
    }
}
