/*
 * Stateless Func1, shared via getInstance, that receives a Throwable and returns the result of
 * FavoritesFragment.logFeaturesError.
 */
package com.brivivel.android.app.fragments.bookmarks;


final class FavoritesErrorHandler implements rx.functions.Func1 {
    private static final FavoritesErrorHandler INSTANCE = new FavoritesErrorHandler();

    private FavoritesErrorHandler() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        // A non-Throwable input fails this cast.
        return FavoritesFragment.logFeaturesError((Throwable) o);
    }
}
