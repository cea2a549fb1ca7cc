/*
 * Func1 that casts each emitted value to Void, whose only possible value is null, and passes it to
 * loadEventsObservable on the captured fragment, returning that method's result.
 */
package com.brivivel.android.app.fragments;

final class VoidResultFunc implements rx.functions.Func1 {
    private final FavoritesNotesByEventFragment fragment;

    private VoidResultFunc(FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(
            FavoritesNotesByEventFragment fragment) {
        return new VoidResultFunc(fragment);
    }

    @Override
    public Object call(Object o) {
        return fragment.loadEventsObservable((Void) o);
    }
}
