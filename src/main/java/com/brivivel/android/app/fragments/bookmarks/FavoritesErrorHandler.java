package com.brivivel.android.app.fragments.bookmarks;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Stateless, so one shared instance maps any Throwable to a replacement value.
 */
final class FavoritesErrorHandler implements rx.c.e_2 {
    private static final FavoritesErrorHandler INSTANCE = new FavoritesErrorHandler();

    private FavoritesErrorHandler() {
    }

    public static rx.c.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object o) {
        // A value that is not a Throwable fails the cast.
        return FavoritesFragment.access$7100((Throwable) o);
    }
}
