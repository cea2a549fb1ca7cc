/*
 * Binds a tab's title and count views into its view holder's fields. It returns Unbinder.EMPTY, so
 * the holder keeps both views for as long as it lives.
 */
package com.brivivel.android.app.fragments.bookmarks;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.android.app.R;

/**
 * Binds the title and count of one custom tab.
 */
public class FavoritesNotesPagerFragment$FavoritesPagerAdapter$TabViewHolder$$ViewBinder<T extends FavoritesNotesPagerFragment.FavoritesPagerAdapter.TabViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_title, "field 'tabTitle'");
    target.tabTitle = finder.castView(view, R.id.tab_title, "field 'tabTitle'");
    view = finder.findRequiredView(source, R.id.tab_count, "field 'tabCount'");
    target.tabCount = finder.castView(view, R.id.tab_count, "field 'tabCount'");
    // Unbinding does nothing for this holder, and these two fields are not reset by this binder.
    return Unbinder.EMPTY;
  }
}
