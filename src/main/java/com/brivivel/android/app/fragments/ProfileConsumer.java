package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.profile.Profile;

/**
 * Hands each loaded Profile to the fragment; the fragment stays referenced while this consumer is
 * subscribed.
 */
final class ProfileConsumer implements rx.c.b_2 {
    private final FavoritesNotesByEventFragment fragment;

    private ProfileConsumer(FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.b_2 create(FavoritesNotesByEventFragment fragment) {
        return new ProfileConsumer(fragment);
    }

    @Override
    public void call(Object o) {
        // The input must be a Profile or this cast throws ClassCastException.
        fragment.onProfileLoaded((Profile) o);
    }
}
