package com.brivivel.android.app.fragments.bookmarks;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

/**
 * Keeps a fragment and asks it to filter each list it receives.
 */
final class ListMapper implements rx.c.e_2 {
    private final FavoritesNotesPagerFragment fragment;

    private ListMapper(FavoritesNotesPagerFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.e_2 create(FavoritesNotesPagerFragment fragment) {
        return new ListMapper(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object o) {
        // Whatever the fragment returns becomes this call's result.
        return fragment.filterFeatureItems((List) o);
    }
}
