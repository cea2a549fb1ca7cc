/*
 * Stateless Func1 that casts each element to Throwable and returns
 * FavoritesNotesByEventFragment.logThrowable applied to it; one shared instance is reused.
 */
package com.brivivel.android.app.fragments;

final class ThrowableHandler implements rx.functions.Func1 {
    private static final ThrowableHandler INSTANCE = new ThrowableHandler();

    private ThrowableHandler() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return FavoritesNotesByEventFragment.logThrowable((Throwable) o);
    }
}
