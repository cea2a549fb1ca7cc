package com.brivivel.android.app.fragments.bookmarks;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Stateless, so one shared instance serves every caller; the fragment passes it wherever a
 * Throwable must be turned into a replacement value.
 */
final class NotesErrorHandler implements rx.c.e_2 {
    private static final NotesErrorHandler INSTANCE = new NotesErrorHandler();

    private NotesErrorHandler() {
    }

    public static rx.c.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object o) {
        // The cast fails with ClassCastException if anything other than a Throwable arrives.
        return FavoritesNotesPagerFragment.access$7100((Throwable) o);
    }
}
