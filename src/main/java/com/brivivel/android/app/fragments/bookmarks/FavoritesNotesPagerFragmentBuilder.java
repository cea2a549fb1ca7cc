/*
 * Collects the pager's arguments in a Bundle. The constructor takes appId and eventId, featureId
 * is chained on only when wanted, and build attaches the Bundle to a new fragment. injectArguments
 * reads the values back into the fragment's fields and throws when the arguments or either
 * required id is missing.
 */
package com.brivivel.android.app.fragments.bookmarks;

import android.os.Bundle;

/**
 * Builds FavoritesNotesPagerFragment arguments; appId and eventId are required, featureId (the
 * feature group selected first) is optional.
 */
public final class FavoritesNotesPagerFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public FavoritesNotesPagerFragmentBuilder(String appId, String eventId) {
    mArguments.putString("appId", appId);
    mArguments.putString("eventId", eventId);
  }

  /**
   * Returns this so calls can chain before build, and calling it twice keeps the last id.
   */
  public FavoritesNotesPagerFragmentBuilder featureId(String featureId) {
    mArguments.putString("featureId", featureId);
    return this;
  }

  public static final void injectArguments(FavoritesNotesPagerFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }
    // When no featureId was put, the fragment's field is left untouched instead of being cleared.
    if (args.containsKey("featureId")) {
      fragment.featureId = args.getString("featureId");
    }
    if (!args.containsKey("appId")) {
      throw new IllegalStateException("required argument appId is not set");
    }
    fragment.appId = args.getString("appId");
    // The test is by key, so a null eventId given to the constructor passes and is copied as null.
    if (!args.containsKey("eventId")) {
      throw new IllegalStateException("required argument eventId is not set");
    }
    fragment.eventId = args.getString("eventId");
  }

  public FavoritesNotesPagerFragment build() {
    FavoritesNotesPagerFragment fragment = new FavoritesNotesPagerFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
