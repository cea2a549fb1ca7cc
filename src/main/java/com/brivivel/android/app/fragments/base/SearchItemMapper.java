/*
 * Maps each emitted SearchableItem through SearchableFeatureFragment.mapSearchItem, passing along
 * the query and Feature captured at creation, so each item knows which search produced it.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.SearchableItem;


final class SearchItemMapper implements rx.functions.Func1 {
    private final SearchableFeatureFragment fragment;
    /**
     * Fixed at creation, so one mapper serves a single query; a new query needs a new mapper.
     */
    private final String query;
    private final Feature feature;

    private SearchItemMapper(SearchableFeatureFragment fragment,
                             String query,
                             Feature feature) {
        this.fragment = fragment;
        this.query = query;
        this.feature = feature;
    }

    public static rx.functions.Func1 create(SearchableFeatureFragment fragment,
                               String query,
                               Feature feature) {
        return new SearchItemMapper(fragment, query, feature);
    }

    @Override
    public Object call(Object searchableItem) {
        // A non-SearchableItem value throws ClassCastException; the query and feature stay the
        // same for every item this mapper sees.
        return fragment.mapSearchItem(query, feature, (SearchableItem) searchableItem);
    }
}
