/*
 * Shared, stateless Func1 that maps each emitted Feature to the value SearchEngine.getFeatureOrder
 * returns for it.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.features.base.Feature;

import rx.functions.Func1;

final class FeatureToItemsFunction implements Func1 {

    private static final FeatureToItemsFunction INSTANCE = new FeatureToItemsFunction();

    private FeatureToItemsFunction() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        // Input that is not a Feature throws ClassCastException.
        return SearchEngine.getFeatureOrder((Feature) o);
    }
}
