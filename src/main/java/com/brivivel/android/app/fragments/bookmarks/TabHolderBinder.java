package com.brivivel.android.app.fragments.bookmarks;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Holds one tab view holder, so each Integer received updates that same holder.
 */
final class TabHolderBinder implements rx.c.b_2 {
    private final FavoritesNotesPagerFragment.FavoritesPagerAdapter.TabViewHolder holder;

    private TabHolderBinder(FavoritesNotesPagerFragment.FavoritesPagerAdapter.TabViewHolder holder) {
        this.holder = holder;
    }

    public static rx.c.b_2 create(FavoritesNotesPagerFragment.FavoritesPagerAdapter.TabViewHolder holder) {
        return new TabHolderBinder(holder);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object o) {
        // The holder comes first and the incoming Integer second; the call returns nothing.
        FavoritesNotesPagerFragment.FavoritesPagerAdapter.access$2800(holder, (Integer) o);
    }
}
