package com.brivivel.android.app.fragments.guide;

import java.util.List;

/**
 * Combines a captured source with each emitted list through a static fragment helper.
 */
final class MapListUpdateFunc implements rx.c.e_2 {
    private final rx.d.c_2 source;

    private MapListUpdateFunc(rx.d.c_2 source) {
        this.source = source;
    }

    public static rx.c.e_2 create(rx.d.c_2 source) {
        return new MapListUpdateFunc(source);
    }

    @Override
    public Object call(Object value) {
        // The same source is reused for every emission.
        return MapListFragment.access$5800(source, (List) value);
    }
}
