package com.brivivel.android.app.fragments;

/**
 * Shared function that hands each rx.d.c_2 input to extractResult.
 */
final class ResultFunc implements rx.c.e_2 {
    private static final ResultFunc INSTANCE = new ResultFunc();

    private ResultFunc() {
    }

    public static rx.c.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        // Any other input type throws ClassCastException.
        return FavoritesNotesByEventFragment.extractResult((rx.d.c_2) o);
    }
}
