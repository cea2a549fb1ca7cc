package com.brivivel.android.app.fragments.bookmarks;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

/**
 * Fixes a list when created and combines it with each value that later arrives.
 */
final class ResultPairHandler implements rx.c.e_2 {
    private final FavoritesNotesPagerFragment fragment;
    private final List items;

    private ResultPairHandler(FavoritesNotesPagerFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    public static rx.c.e_2 create( FavoritesNotesPagerFragment fragment,  List items) {
        return new ResultPairHandler(fragment, items);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object o) {
        // The captured list goes first; the incoming value must be an rx.b_2.
        return fragment.combineWithGroups(items, (rx.b_2) o);
    }
}
