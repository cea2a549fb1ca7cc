/*
 * Rx mapping step that hands each emitted List to SearchEngine.createSectionPair, together with a
 * query, an item list, a mapper and a Feature, all captured at creation.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.features.base.Feature;

import java.util.List;

import rx.functions.Func1;

final class SearchListFunction implements Func1 {

    private final SearchEngine engine;
    private final String searchQuery;
    /**
     * This list is fixed at creation, while the List argument of call() comes from the stream, so
     * the engine receives two lists on each call.
     */
    private final List items;
    private final Func1 mapper;
    private final Feature feature;

    private SearchListFunction(SearchEngine engine, String searchQuery, List items, Func1 mapper, Feature feature) {
        this.engine = engine;
        this.searchQuery = searchQuery;
        this.items = items;
        this.mapper = mapper;
        this.feature = feature;
    }

    public static Func1 create(SearchEngine engine, String searchQuery, List items, Func1 mapper, Feature feature) {
        return new SearchListFunction(engine, searchQuery, items, mapper, feature);
    }

    @Override
    public Object call(Object o) {
        // Argument order matters: the emitted list goes last, after the four stored values.
        return engine.createSectionPair(searchQuery, items, mapper, feature, (List) o);
    }
}
