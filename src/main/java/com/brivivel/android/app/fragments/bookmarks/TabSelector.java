package com.brivivel.android.app.fragments.bookmarks;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Keeps a reference to the fragment, so it must not outlive the fragment's use.
 */
final class TabSelector implements rx.c.e_2 {
    private final FavoritesNotesPagerFragment fragment;

    private TabSelector(FavoritesNotesPagerFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.e_2 create( FavoritesNotesPagerFragment fragment) {
        return new TabSelector(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object o) {
        // The incoming value is cast to Integer and handed to the fragment unchanged.
        return fragment.allFeatureGroup((Integer) o);
    }
}
