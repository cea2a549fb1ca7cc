/*
 * Stateless Func1, shared via getInstance, that hands each Throwable to
 * FavoritesNotesPagerFragment.logFeaturesError and returns its result.
 */
package com.brivivel.android.app.fragments.bookmarks;


final class NotesErrorHandler implements rx.functions.Func1 {
    private static final NotesErrorHandler INSTANCE = new NotesErrorHandler();

    private NotesErrorHandler() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        // A non-Throwable input fails the cast.
        return FavoritesNotesPagerFragment.logFeaturesError((Throwable) o);
    }
}
