/*
 * Action1 that casts each emitted value to Profile and passes it to onProfileLoaded on the
 * captured FavoritesNotesByEventFragment, once per emission.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.profile.Profile;

final class ProfileConsumer implements rx.functions.Action1 {
    private final FavoritesNotesByEventFragment fragment;

    private ProfileConsumer(FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(FavoritesNotesByEventFragment fragment) {
        return new ProfileConsumer(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onProfileLoaded((Profile) o);
    }
}
