/*
 * Zero-argument function that, on each call, returns FavoritesFragment.countOf for the
 * android.util.Pair captured at creation.
 */
package com.brivivel.android.app.fragments.bookmarks;

import android.util.Pair;


final class PairSupplier implements rx.functions.Func0 {
    private final Pair pair;

    private PairSupplier(Pair pair) {
        this.pair = pair;
    }

    /**
     * The class implements raw Func0 but is exposed here as Func0<Integer>.
     */
    public static rx.functions.Func0<Integer> create(Pair pair) {
        return new PairSupplier(pair);
    }

    @Override
    public Object call() {
        return FavoritesFragment.countOf(pair);
    }
}
