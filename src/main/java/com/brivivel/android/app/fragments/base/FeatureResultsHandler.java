/*
 * Pushes each search result list into SearchableFeatureFragment.showResults, tagged with the
 * Feature captured at creation, so the handler can be passed to an RxJava subscribe.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.model.features.base.Feature;

import java.util.List;

final class FeatureResultsHandler implements rx.functions.Action1 {
    private final SearchableFeatureFragment fragment;
    /**
     * Fixed per handler, so results from different features need separate handlers.
     */
    private final Feature feature;

    private FeatureResultsHandler(SearchableFeatureFragment fragment,
                                  Feature feature) {
        this.fragment = fragment;
        this.feature = feature;
    }

    public static rx.functions.Action1 create(SearchableFeatureFragment fragment,
                                         Feature feature) {
        return new FeatureResultsHandler(fragment, feature);
    }

    @Override
    public void call(Object list) {
        // The list is a raw List; its element types are not checked here.
        fragment.showResults(feature, (List) list);
    }
}
