/*
 * Deferred Action0 that keeps one RecyclerView.AdapterDataObserver and, when run, calls
 * registerObserver on the captured FavoritesNotesByEventFragment with it.
 */
package com.brivivel.android.app.fragments;

import android.support.v7.widget.RecyclerView;

final class ObserverRegistration implements rx.functions.Action0 {
    private final FavoritesNotesByEventFragment fragment;
    private final RecyclerView.AdapterDataObserver observer;

    private ObserverRegistration(FavoritesNotesByEventFragment fragment,
                                 RecyclerView.AdapterDataObserver observer) {
        this.fragment = fragment;
        this.observer = observer;
    }

    /**
     * Registration waits until call runs, and each run calls registerObserver again with the same
     * observer.
     */
    public static rx.functions.Action0 create(FavoritesNotesByEventFragment fragment,
                                                RecyclerView.AdapterDataObserver observer) {
        return new ObserverRegistration(fragment, observer);
    }

    @Override
    public void call() {
        fragment.registerObserver(observer);
    }
}
