package com.brivivel.android.app.fragments.bookmarks;


/**
 * Maps each emitted Integer to the result of allFeatureGroup on the FavoritesNotesPagerFragment
 * captured at creation.
 */
final class TabSelector implements rx.functions.Func1 {
    private final FavoritesNotesPagerFragment fragment;

    private TabSelector(FavoritesNotesPagerFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create( FavoritesNotesPagerFragment fragment) {
        return new TabSelector(fragment);
    }

    @Override
    public Object call(Object o) {
        // A non-Integer emission fails the cast.
        return fragment.allFeatureGroup((Integer) o);
    }
}
