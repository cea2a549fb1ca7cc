/*
 * A single stateless filter, shared by every caller through instance(), that keeps only features
 * implementing HasItems before adapters are built for them.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.features.base.Feature;

import rx.functions.Func1;

final class FeatureHasItemsFilter implements Func1 {
    private static final Func1 instance = new FeatureHasItemsFilter();

    private FeatureHasItemsFilter() {

    }

    public static Func1 instance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return SearchEngine.isFeatureWithItems((Feature) o);
    }
}
