/*
 * RxJava action that passes each emitted Profile to FavoritesFragment.onProfileUpdated on the
 * fragment it was created with.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Action1;

final class FavoritesProfileListener implements Action1 {
    private final FavoritesFragment fragment;

    private FavoritesProfileListener(FavoritesFragment fragment) {
      this.fragment = fragment;
    }

    public static Action1 create(FavoritesFragment fragment) {
        return new FavoritesProfileListener( fragment);
    }

    @Override
    public void call(final Object o) {
        // The value must be a Profile, or the cast throws ClassCastException.
        fragment.onProfileUpdated((Profile) o);
    }
}
