package com.brivivel.android.app.fragments.bookmarks;

import android.util.Pair;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Captures one Pair and supplies a value from it each time it is called.
 */
final class PairSupplier implements rx.c.d_2 {
    private final Pair pair;

    private PairSupplier(Pair pair) {
        this.pair = pair;
    }

    public static rx.c.d_2 create(Pair pair) {
        return new PairSupplier(pair);
    }

    @Override
    @LambdaForm$Hidden
    public Object call() {
        // Takes no input; every call uses the same pair.
        return FavoritesFragment.access$7200(pair);
    }
}
