/*
 * RxJava Action1 that passes each emitted TimelineDetails item to the fragment's showDetails.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.timeline.TimelineDetails;

final class PostDetailsContentAction implements rx.functions.Action1<com.brivivel.android.app.model.timeline.TimelineDetails> {

    private final PostDetailsFragment fragment;

    private PostDetailsContentAction(PostDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call makes a new action tied to the given fragment, which it keeps strongly referenced
     * for as long as a subscription holds the action.
     */
    public static rx.functions.Action1<TimelineDetails> create(PostDetailsFragment fragment) {
        return new PostDetailsContentAction(fragment);
    }

    @Override
    public void call(TimelineDetails details) {
        fragment.showDetails(details);
    }
}
