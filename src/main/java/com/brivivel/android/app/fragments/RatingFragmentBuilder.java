/*
 * The constructor puts the four required strings into a Bundle under fixed keys, and initialRating
 * optionally adds a serialized Rating. build gives that Bundle to a new RatingFragment.
 * injectArguments reads the same keys back into the fragment's fields and throws if there are no
 * arguments or a required key is missing.
 */
package com.brivivel.android.app.fragments;

import android.os.Bundle;

import com.brivivel.android.app.model.Rating;

/**
 * Builds RatingFragment arguments: the context the rating settings are looked up by, the rated
 * target and, optionally, the target's average rating known so far.
 */
public final class RatingFragmentBuilder {

    /**
     * Shared by the builder's methods; build passes it to the fragment.
     */
    private final Bundle mArguments = new Bundle();

    public RatingFragmentBuilder(String contextId, String contextType, String targetId, String targetType) {
        mArguments.putString("contextId", contextId);
        mArguments.putString("contextType", contextType);
        mArguments.putString("targetId", targetId);
        mArguments.putString("targetType", targetType);
    }

    /**
     * Returns the builder, so calls can be chained before build.
     */
    public RatingFragmentBuilder initialRating(Rating initialRating) {
        mArguments.putSerializable("initialRating", initialRating);
        return this;
    }

    /**
     * The key strings here must match the ones the constructor and initialRating use.
     */
    public static final void injectArguments(RatingFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set");
        }
        // Optional, and read before the required keys are checked, so it can already be set on the
        // fragment when a check below throws.
        if (args.containsKey("initialRating")) {
            fragment.initialRating = (Rating) args.getSerializable("initialRating");
        }
        // containsKey tests only presence: a key stored with a null value passes, and its field
        // becomes null.
        for (String key : new String[]{"contextId", "contextType", "targetId", "targetType"}) {
            if (!args.containsKey(key)) {
                throw new IllegalStateException("required argument " + key + " is not set");
            }
        }
        fragment.contextId = args.getString("contextId");
        fragment.contextType = args.getString("contextType");
        fragment.targetId = args.getString("targetId");
        fragment.targetType = args.getString("targetType");
    }

    /**
     * Each call creates a new fragment with this builder's arguments.
     */
    public RatingFragment build() {
        RatingFragment fragment = new RatingFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }
}
