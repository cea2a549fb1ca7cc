/*
 * Maps each emitted Set to FavoritesNotesPagerFragment.personalItemIds(items, set), where items is
 * the list captured at creation.
 */
package com.brivivel.android.app.fragments.bookmarks;

import java.util.List;
import java.util.Set;

final class SetFilter implements rx.functions.Func1 {
    private final List items;

    private SetFilter(List items) {
        this.items = items;
    }

    public static rx.functions.Func1 create(List items) {
        return new SetFilter(items);
    }

    @Override
    public Object call(Object o) {
        // A non-Set emission fails the cast.
        return FavoritesNotesPagerFragment.personalItemIds(items, (Set) o);
    }
}
