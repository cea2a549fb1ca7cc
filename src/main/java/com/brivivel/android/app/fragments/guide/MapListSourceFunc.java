package com.brivivel.android.app.fragments.guide;

/**
 * Stateless; the same instance is always returned.
 */
final class MapListSourceFunc implements rx.c.e_2 {
    private static final MapListSourceFunc INSTANCE = new MapListSourceFunc();

    private MapListSourceFunc() {
    }

    public static rx.c.e_2 create() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        // The value must be an rx.d.c_2.
        return MapListFragment.access$5000((rx.d.c_2) value);
    }
}
