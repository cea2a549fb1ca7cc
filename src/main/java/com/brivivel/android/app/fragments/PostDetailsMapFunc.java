package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.timeline.TimelineDetails;

/**
 * Maps details to the fragment's owner-update stream. The result type is Object, so callers rely
 * on the fragment's actual return value.
 */
final class PostDetailsMapFunc implements rx.c.e_2<com.brivivel.android.app.model.timeline.TimelineDetails, Object> {

    private final PostDetailsFragment fragment;

    private PostDetailsMapFunc(PostDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.e_2<TimelineDetails, Object> create(PostDetailsFragment fragment) {
        return new PostDetailsMapFunc(fragment);
    }

    @Override
    public Object call(TimelineDetails details) {
        // Runs on every incoming details object, producing a new mapping each time.
        return fragment.observeOwnerUpdates(details);
    }
}
