/*
 * Packs the post id and the photo flag into a fragment argument Bundle, and injectArguments copies
 * them back into the fragment's fields. injectArguments throws IllegalStateException when the
 * arguments or either key are missing, so a fragment must be built through this class before those
 * fields can be filled.
 */
package com.brivivel.android.app.fragments;

import android.os.Bundle;

public final class PostDetailsFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public PostDetailsFragmentBuilder(boolean hasImage, String postId) {
    mArguments.putBoolean("hasImage", hasImage);
    mArguments.putString("postId", postId);
  }

  public static PostDetailsFragment newPostDetailsFragment(boolean hasImage, String postId) {
    return new PostDetailsFragmentBuilder(hasImage, postId).build();
  }

  public static final void injectArguments(PostDetailsFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }
    if (!args.containsKey("hasImage")) {
      throw new IllegalStateException("required argument hasImage is not set");
    }
    fragment.hasImage = args.getBoolean("hasImage");
    if (!args.containsKey("postId")) {
      throw new IllegalStateException("required argument postId is not set");
    }
    fragment.postId = (java.lang.String) args.getString("postId");
  }

  public PostDetailsFragment build() {
    PostDetailsFragment fragment = new PostDetailsFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Attaches the same arguments to a fragment created elsewhere, such as a subclass instance.
   * Every fragment built from one builder receives the same Bundle instance.
   */
  public <F extends PostDetailsFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
