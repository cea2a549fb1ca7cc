/*
 * Stateless Func1 that casts each element to android.util.Pair and forwards it to
 * FavoritesNotesByEventFragment.mapPairTwo; one shared instance serves all callers.
 */
package com.brivivel.android.app.fragments;

import android.util.Pair;

final class PairMapperTwo implements rx.functions.Func1 {
    private static final PairMapperTwo INSTANCE = new PairMapperTwo();

    private PairMapperTwo() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return FavoritesNotesByEventFragment.mapPairTwo((Pair) o);
    }
}
