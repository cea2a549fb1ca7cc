package com.brivivel.android.app.fragments;

/**
 * Gives each emitted rx.a_2 to the fragment through onSubscription.
 */
final class SubscriptionConsumer implements rx.c.b_2 {
    private final FavoritesNotesByEventFragment fragment;

    private SubscriptionConsumer(FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.b_2 create(
            FavoritesNotesByEventFragment fragment) {
        return new SubscriptionConsumer(fragment);
    }

    @Override
    public void call(Object o) {
        // The input must be an rx.a_2 or this cast throws ClassCastException.
        fragment.onSubscription((rx.a_2) o);
    }
}
