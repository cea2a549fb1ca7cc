/*
 * Packs the favourites page's two ids into a Bundle that build sets as a new fragment's arguments.
 * injectArguments later reads them back into the fragment's fields and fails fast when either id
 * is absent.
 */
package com.brivivel.android.app.fragments.bookmarks;

import android.os.Bundle;

/**
 * Builds FavoritesFragment arguments; appId and stageId are required.
 */
public final class FavoritesFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public FavoritesFragmentBuilder(String appId, String stageId) {
    mArguments.putString("appId", appId);
    mArguments.putString("stageId", stageId);
  }

  /**
   * Presence is checked by key, not by value, so a null id passed to the constructor still passes
   * and ends up null in the field.
   */
  public static final void injectArguments(FavoritesFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }
    if (!args.containsKey("appId")) {
      throw new IllegalStateException("required argument appId is not set");
    }
    fragment.appId = args.getString("appId");
    if (!args.containsKey("stageId")) {
      throw new IllegalStateException("required argument stageId is not set");
    }
    fragment.stageId = args.getString("stageId");
  }

  public FavoritesFragment build() {
    FavoritesFragment fragment = new FavoritesFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
