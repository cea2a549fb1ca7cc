package com.brivivel.android.app.fragments.guide;

import android.util.Pair;

/**
 * Shared two-argument function that compares pairs for ordering.
 */
final class MapListPairComparator implements rx.c.f_2 {
    private static final MapListPairComparator INSTANCE = new MapListPairComparator();

    private MapListPairComparator() {
    }

    public static rx.c.f_2 create() {
        return INSTANCE;
    }

    @Override
    public Object a(Object first, Object second) {
        // Both arguments must be Pairs, otherwise the cast throws.
        return MapListFragment.access$6600((Pair) first, (Pair) second);
    }
}
