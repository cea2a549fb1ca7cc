/*
 * Stateless Func1 that casts each element to an rx GroupedObservable and returns
 * FavoritesNotesByEventFragment.extractResult applied to it, using one shared instance.
 */
package com.brivivel.android.app.fragments;

final class ResultFunc implements rx.functions.Func1 {
    private static final ResultFunc INSTANCE = new ResultFunc();

    private ResultFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return FavoritesNotesByEventFragment.extractResult((rx.observables.GroupedObservable) o);
    }
}
