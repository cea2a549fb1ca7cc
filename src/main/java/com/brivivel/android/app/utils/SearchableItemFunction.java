/*
 * Per-item step that returns, for each emitted SearchableItem, whatever SearchEngine.matchesItem
 * yields for the stored query and Feature.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.SearchableItem;

import rx.functions.Func1;

final class SearchableItemFunction implements Func1 {

    private final SearchEngine engine;
    private final String searchQuery;
    private final Feature feature;

    private SearchableItemFunction(SearchEngine engine, String searchQuery, Feature feature) {
        this.engine = engine;
        this.searchQuery = searchQuery;
        this.feature = feature;
    }

    public static Func1 create(SearchEngine engine, String searchQuery, Feature feature) {
        return new SearchableItemFunction(engine, searchQuery, feature);
    }

    @Override
    public Object call(Object o) {
        // The query and feature are fixed, so each new search query needs a new function; input
        // that is not a SearchableItem throws ClassCastException.
        return engine.matchesItem(searchQuery, feature, (SearchableItem) o);
    }
}
