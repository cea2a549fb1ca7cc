/*
 * Rx subscriber step that delivers each emitted android.util.Pair to onDataLoaded on the captured
 * InteractiveMapFeatureFragment; it returns nothing, so nothing is passed further down the chain.
 */
package com.brivivel.android.app.fragments.guide;

import android.util.Pair;

final class InteractiveMapFeaturePairAction implements rx.functions.Action1 {
    private final InteractiveMapFeatureFragment fragment;

    private InteractiveMapFeaturePairAction(InteractiveMapFeatureFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(InteractiveMapFeatureFragment fragment) {
        return new InteractiveMapFeaturePairAction(fragment);
    }

    @Override
    public void call(Object value) {
        fragment.onDataLoaded((Pair) value);
    }
}
