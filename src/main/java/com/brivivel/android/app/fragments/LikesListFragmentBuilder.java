/*
 * Packs the three LikesListFragment arguments into a Bundle and later unpacks them into the
 * fragment's fields. The constructor writes the keys isPhoto, likedAttendeeIdsList and threadId.
 * build and build(F) attach that same Bundle object to the fragment, and injectArguments reads
 * each key back, so the key strings in both places must match.
 */
package com.brivivel.android.app.fragments;

import android.os.Bundle;

import java.util.ArrayList;

@SuppressWarnings("ALL")
/**
 * Builder for {@link LikesListFragment} arguments.
 */
public final class LikesListFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public LikesListFragmentBuilder(boolean IS_PHOTO, ArrayList<String> LIKED_ATTENDEE_IDS_LINK, String THREAD_ID_LINK) {
    mArguments.putBoolean("isPhoto", IS_PHOTO);
    mArguments.putStringArrayList("likedAttendeeIdsList", LIKED_ATTENDEE_IDS_LINK);
    mArguments.putString("threadId", THREAD_ID_LINK);
  }

  public static LikesListFragment newLikesListFragment(boolean IS_PHOTO, ArrayList<String> LIKED_ATTENDEE_IDS_LINK, String THREAD_ID_LINK) {
    return new LikesListFragmentBuilder(IS_PHOTO, LIKED_ATTENDEE_IDS_LINK, THREAD_ID_LINK)
        .build();
  }

  /**
   * Throws IllegalStateException when there are no arguments or a key is missing. It checks
   * threadId, then the id list, then isPhoto, so fields read before a failing check stay set.
   */
  public static final void injectArguments(LikesListFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new  IllegalStateException("No arguments set");
    }
    if (!args.containsKey("threadId")) {
      throw new  IllegalStateException("required argument threadId is not set");
    }
    fragment.threadId = args.getString("threadId");

    if (!args.containsKey("likedAttendeeIdsList")) {
      throw new  IllegalStateException("required argument likedAttendeeIdsList is not set");
    }
    fragment.likedAttendeeIds = args.getStringArrayList("likedAttendeeIdsList");

    if (!args.containsKey("isPhoto")) {
      throw new  IllegalStateException("required argument isPhoto is not set");
    }
    fragment.isPhoto = args.getBoolean("isPhoto");
  }

  public LikesListFragment build() {
    LikesListFragment fragment = new LikesListFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Lets a caller supply an instance of a LikesListFragment subclass, which receives the same
   * arguments.
   */
  public <F extends LikesListFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
