package com.brivivel.android.app.fragments.guide;

import android.util.Pair;

/**
 * Forwards each emitted pair to the list update.
 */
final class MapListPairAction implements rx.c.b_2 {
    private final MapListFragment fragment;

    private MapListPairAction(MapListFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.b_2 create(MapListFragment fragment) {
        return new MapListPairAction(fragment);
    }

    @Override
    public void call(Object value) {
        // A non-Pair value throws ClassCastException and ends the stream.
        fragment.updateList((Pair) value);
    }
}
