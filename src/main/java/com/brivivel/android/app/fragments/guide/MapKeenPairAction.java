/*
 * Rx subscriber step that hands each emitted android.util.Pair, together with the KeenHelper
 * captured at creation, to showPlacesOnMap on the captured MapFragment.
 */
package com.brivivel.android.app.fragments.guide;

import android.util.Pair;

import com.brivivel.android.app.keen.KeenHelper;

final class MapKeenPairAction implements rx.functions.Action1 {
    private final MapFragment fragment;
    /**
     * The same helper is reused for every emitted pair.
     */
    private final KeenHelper helper;

    private MapKeenPairAction(MapFragment fragment, KeenHelper helper) {
        this.fragment = fragment;
        this.helper = helper;
    }

    public static rx.functions.Action1 create(MapFragment fragment, KeenHelper helper) {
        return new MapKeenPairAction(fragment, helper);
    }

    @Override
    public void call(Object value) {
        fragment.showPlacesOnMap(helper, (Pair) value);
    }
}
