package com.brivivel.android.app.fragments.bookmarks;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;
import java.util.Set;

/**
 * Holds one list when created and pairs it with every Set that later arrives.
 */
final class SetFilter implements rx.c.e_2 {
    private final List items;

    private SetFilter(List items) {
        this.items = items;
    }

    public static rx.c.e_2 create(List items) {
        return new SetFilter(items);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object o) {
        // The list is passed before the incoming Set.
        return FavoritesNotesPagerFragment.access$5000(items, (Set) o);
    }
}
