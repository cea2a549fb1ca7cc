/*
 * Captures one tab view holder and, for each emitted Integer, calls the static
 * FavoritesPagerAdapter.showCount with that holder and the value.
 */
package com.brivivel.android.app.fragments.bookmarks;


final class TabHolderBinder implements rx.functions.Action1 {
    /**
     * The field is final, so each binder serves exactly one holder; separate holders need separate
     * binders.
     */
    private final FavoritesNotesPagerFragment.FavoritesPagerAdapter.TabViewHolder holder;

    private TabHolderBinder(FavoritesNotesPagerFragment.FavoritesPagerAdapter.TabViewHolder holder) {
        this.holder = holder;
    }

    public static rx.functions.Action1 create(FavoritesNotesPagerFragment.FavoritesPagerAdapter.TabViewHolder holder) {
        return new TabHolderBinder(holder);
    }

    @Override
    public void call(Object o) {
        FavoritesNotesPagerFragment.FavoritesPagerAdapter.showCount(holder, (Integer) o);
    }
}
