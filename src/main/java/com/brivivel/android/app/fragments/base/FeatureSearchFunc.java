/*
 * Turns each query string into the result of SearchableFeatureFragment.search for one fixed
 * Feature, for use as an RxJava Func1 in a search chain.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.model.features.base.Feature;


final class FeatureSearchFunc implements rx.functions.Func1 {
    private final SearchableFeatureFragment fragment;
    /**
     * Captured at creation, so every query mapped by this function searches the same feature.
     */
    private final Feature feature;

    private FeatureSearchFunc(SearchableFeatureFragment fragment,
                              Feature feature) {
        this.fragment = fragment;
        this.feature = feature;
    }

    public static rx.functions.Func1 create(SearchableFeatureFragment fragment,
                               Feature feature) {
        return new FeatureSearchFunc(fragment, feature);
    }

    @Override
    public Object call(Object string) {
        // A non-String emission throws ClassCastException before the search runs.
        return fragment.search(feature, (String) string);
    }
}
