/*
 * Action1 that casts each emitted object to rx.Notification and passes it to onSubscription on the
 * captured fragment, so one handler receives value, error and completion notifications alike.
 */
package com.brivivel.android.app.fragments;

final class SubscriptionConsumer implements rx.functions.Action1 {
    private final FavoritesNotesByEventFragment fragment;

    private SubscriptionConsumer(FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(
            FavoritesNotesByEventFragment fragment) {
        return new SubscriptionConsumer(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onSubscription((rx.Notification) o);
    }
}
