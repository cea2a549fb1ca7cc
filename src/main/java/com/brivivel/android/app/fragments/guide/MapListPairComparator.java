/*
 * Stateless two-argument Rx function that casts both arguments to android.util.Pair and returns
 * MapListFragment.compareGroups for them; create always hands out the one shared INSTANCE.
 */
package com.brivivel.android.app.fragments.guide;

import android.util.Pair;

final class MapListPairComparator implements rx.functions.Func2 {
    private static final MapListPairComparator INSTANCE = new MapListPairComparator();

    private MapListPairComparator() {
    }

    public static rx.functions.Func2 create() {
        return INSTANCE;
    }

    @Override
    public Object call(Object first, Object second) {
        return MapListFragment.compareGroups((Pair) first, (Pair) second);
    }
}
