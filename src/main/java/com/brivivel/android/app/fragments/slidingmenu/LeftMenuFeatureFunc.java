/*
 * Zero-argument rx function that, each time it is called, returns LeftMenuFragment.featureItem for
 * the one Feature captured at creation.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.model.features.base.Feature;

final class LeftMenuFeatureFunc implements rx.functions.Func0 {
    private final Feature feature;

    private LeftMenuFeatureFunc(Feature feature) {
        this.feature = feature;
    }

    public static rx.functions.Func0 create(Feature feature) {
        return new LeftMenuFeatureFunc(feature);
    }

    @java.lang.Override
    public java.lang.Object call() {
        return com.brivivel.android.app.fragments.slidingmenu.LeftMenuFragment.featureItem(this.feature);
    }
}
