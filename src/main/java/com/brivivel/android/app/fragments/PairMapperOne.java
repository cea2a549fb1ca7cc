/*
 * Stateless Func1 that casts each element to android.util.Pair and returns
 * FavoritesNotesByEventFragment.mapPairOne applied to it, using one shared instance.
 */
package com.brivivel.android.app.fragments;

import android.util.Pair;

final class PairMapperOne implements rx.functions.Func1 {
    private static final PairMapperOne INSTANCE = new PairMapperOne();

    private PairMapperOne() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return FavoritesNotesByEventFragment.mapPairOne((Pair) o);
    }
}
