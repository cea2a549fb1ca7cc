/*
 * Action1 that forwards each emitted value, cast to Void, to onSelectorDismissed on the captured
 * FavoritesNotesPagerFragment.
 */
package com.brivivel.android.app.fragments.bookmarks;


final class ReloadAction implements rx.functions.Action1 {
    private final FavoritesNotesPagerFragment fragment;

    private ReloadAction(FavoritesNotesPagerFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(FavoritesNotesPagerFragment fragment) {
        return new ReloadAction(fragment);
    }

    @Override
    public void call(Object o) {
        // A null emission passes this cast; a non-null value of another type fails it.
        fragment.onSelectorDismissed((Void) o);
    }
}
