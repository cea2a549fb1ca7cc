package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.events.EventCard;

/**
 * Deferred factory that builds the card item only when call is invoked.
 */
final class EventCardCallable implements rx.c.d_2 {
    private final EventCard card;

    private EventCardCallable(EventCard card) {
        this.card = card;
    }

    public static rx.c.d_2 create(EventCard card) {
        return new EventCardCallable(card);
    }

    @Override
    public Object call() {
        // Each call builds the item again from the captured card.
        return FavoritesNotesByEventFragment.createCardItem(card);
    }
}
