/*
 * Holds a FavoritesNotesPagerFragment and a list. For each emitted rx.Observable, it returns
 * whatever the fragment's combineWithGroups produces from that list and observable.
 */
package com.brivivel.android.app.fragments.bookmarks;

import java.util.List;

final class ResultPairHandler implements rx.functions.Func1 {
    private final FavoritesNotesPagerFragment fragment;
    /**
     * The list reference is stored, not copied, so every call receives the same list object.
     */
    private final List items;

    private ResultPairHandler(FavoritesNotesPagerFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    public static rx.functions.Func1 create( FavoritesNotesPagerFragment fragment,  List items) {
        return new ResultPairHandler(fragment, items);
    }

    @Override
    public Object call(Object o) {
        // The captured list goes first; the incoming value must be an rx.Observable.
        return fragment.combineWithGroups(items, (rx.Observable) o);
    }
}
