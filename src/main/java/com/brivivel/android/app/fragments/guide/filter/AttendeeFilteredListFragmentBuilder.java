/*
 * Builds AttendeeFilteredListFragment with its starting tag id stored under the "tagId" argument
 * key. injectArguments reads that key back into the fragment's tagId field.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.os.Bundle;

/**
 * Arguments of AttendeeFilteredListFragment in the form FragmentArgs generates: the tag picked at
 * the start, if any.
 */
public final class AttendeeFilteredListFragmentBuilder {

    private final Bundle mArguments = new Bundle();

    public AttendeeFilteredListFragmentBuilder tagId(String tagId) {
        mArguments.putString("tagId", tagId);
        return this;
    }

    public static final void injectArguments(AttendeeFilteredListFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            // build always attaches the bundle, so this only fails for a fragment created some
            // other way. A null tag id is stored as null and read back as null.
            throw new IllegalStateException("No arguments set");
        }
        fragment.tagId = args.getString("tagId");
    }

    public AttendeeFilteredListFragment build() {
        AttendeeFilteredListFragment fragment = new AttendeeFilteredListFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }
}
