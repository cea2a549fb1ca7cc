/*
 * Creates NotesFragment instances by putting appId, eventId and an optional taggableId into one
 * Bundle that build sets as the fragment's arguments. injectArguments reads the same keys back
 * into the fragment's fields, so the key strings must match in both places.
 */
package com.brivivel.android.app.fragments.note;

import android.os.Bundle;

public final class NotesFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public NotesFragmentBuilder(String appId, String eventId) {
    mArguments.putString("appId", appId);
    mArguments.putString("eventId", eventId);
  }

  public static NotesFragment newNotesFragment(String appId, String eventId) {
    return new NotesFragmentBuilder(appId, eventId).build();
  }

  /**
   * Optional; when never called the key is absent and injectArguments leaves the fragment's field
   * untouched.
   */
  public NotesFragmentBuilder taggableId(String taggableId) {
    mArguments.putString("taggableId", taggableId);
    return this;
  }

  /**
   * Throws when there is no bundle or either required key is missing; only key presence is
   * checked, so a stored null is accepted.
   */
  public static final void injectArguments(NotesFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }
    if (args.containsKey("taggableId")) {
      fragment.taggableId = args.getString("taggableId");
    }
    if (!args.containsKey("eventId")) {
      throw new IllegalStateException("required argument eventId is not set");
    }
    fragment.eventId = args.getString("eventId");
    if (!args.containsKey("appId")) {
      throw new IllegalStateException("required argument appId is not set");
    }
    fragment.appId = args.getString("appId");
  }

  /** @return An instance of {@link com.brivivel.android.app.fragments.note.NotesFragment} with given arguments. */
  public NotesFragment build() {
    NotesFragment fragment = new NotesFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /** @return Fills a {@link com.brivivel.android.app.fragments.note.NotesFragment} instance with given arguments.
   * Previously set arguments are replaced by the ones passed to this builder.
   */
  public <F extends NotesFragment> F build(F value) {
    // Replaces whatever arguments the given fragment already had with this builder's bundle.
    value.setArguments(mArguments);
      return value;
  }
}
