/*
 * Func0 that holds one EventCard and runs FavoritesNotesByEventFragment.createCardItem on it each
 * time call runs; nothing is cached between calls.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Func0;

import com.brivivel.android.app.model.events.EventCard;

final class EventCardCallable implements Func0 {
    private final EventCard card;

    private EventCardCallable(EventCard card) {
        this.card = card;
    }

    public static Func0 create(EventCard card) {
        return new EventCardCallable(card);
    }

    @Override
    public Object call() {
        return FavoritesNotesByEventFragment.createCardItem(card);
    }
}
