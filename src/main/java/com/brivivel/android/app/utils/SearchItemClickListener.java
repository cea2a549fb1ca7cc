/*
 * Adapter item-click listener that reports the clicked item to SearchEngine.onFeatureItemClick
 * along with the Feature it belongs to.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.adapters.base.AbstractCustomViewAdapter;
import com.brivivel.android.app.model.features.base.Feature;

final class SearchItemClickListener implements AbstractCustomViewAdapter.OnItemClickListener {

    private final SearchEngine engine;
    private final Feature feature;

    private SearchItemClickListener(SearchEngine engine, Feature feature) {
        this.engine = engine;
        this.feature = feature;
    }

    public static AbstractCustomViewAdapter.OnItemClickListener create(SearchEngine engine, Feature feature) {
        return new SearchItemClickListener(engine, feature);
    }

    @Override
    public void onItemClick(Object o) {
        // The item is passed uncast, so this listener accepts items of any type and leaves type
        // handling to the engine.
        engine.onFeatureItemClick(feature, o);
    }
}
