/*
 * The constructor stores noteId in a Bundle and build attaches that Bundle to a new
 * ViewNoteFragment. The fragment then calls injectArguments to copy the value back into its noteId
 * field.
 */
package com.brivivel.android.app.fragments.note;

import android.os.Bundle;

/**
 * Builds ViewNoteFragment arguments; noteId is required.
 */
public final class ViewNoteFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public ViewNoteFragmentBuilder(String noteId) {
    mArguments.putString("noteId", noteId);
  }

  /**
   * Throws IllegalStateException when the fragment has no arguments or the key is absent. A key
   * stored with a null value still passes the check and sets noteId to null.
   */
  public static final void injectArguments(ViewNoteFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }
    if (!args.containsKey("noteId")) {
      throw new IllegalStateException("required argument noteId is not set");
    }
    fragment.noteId = args.getString("noteId");
  }

  public ViewNoteFragment build() {
    ViewNoteFragment fragment = new ViewNoteFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
