package com.brivivel.android.app.fragments.bookmarks;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Returns nothing; it only forwards the event to the fragment it holds.
 */
final class ReloadAction implements rx.c.b_2 {
    private final FavoritesNotesPagerFragment fragment;

    private ReloadAction(FavoritesNotesPagerFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.b_2 create(FavoritesNotesPagerFragment fragment) {
        return new ReloadAction(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object o) {
        // The value is cast to Void, so callers are expected to pass null.
        fragment.onSelectorDismissed((Void) o);
    }
}
