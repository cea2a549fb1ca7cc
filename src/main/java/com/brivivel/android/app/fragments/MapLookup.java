/*
 * Func1 that captures a fragment and a raw Map. For each String key emitted, it returns
 * fragment.findByKey(map, key), turning a stream of keys into a stream of lookup results.
 */
package com.brivivel.android.app.fragments;

import java.util.Map;

final class MapLookup implements rx.functions.Func1 {
    private final FavoritesNotesByEventFragment fragment;
    private final Map map;

    private MapLookup(FavoritesNotesByEventFragment fragment, Map map) {
        this.fragment = fragment;
        this.map = map;
    }

    public static rx.functions.Func1 create(FavoritesNotesByEventFragment fragment, Map map) {
        return new MapLookup(fragment, map);
    }

    @Override
    public Object call(Object o) {
        return fragment.findByKey(map, (String) o);
    }
}
