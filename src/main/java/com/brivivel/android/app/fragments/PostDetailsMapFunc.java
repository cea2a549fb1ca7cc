package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.timeline.TimelineDetails;

/**
 * Maps details to the fragment's owner-update stream.
 */
final class PostDetailsMapFunc implements rx.functions.Func1<com.brivivel.android.app.model.timeline.TimelineDetails, rx.Observable<com.brivivel.android.app.model.attendee.Attendee>> {

    /**
     * The fragment supplies the stream; this class only binds to it.
     */
    private final PostDetailsFragment fragment;

    private PostDetailsMapFunc(PostDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1<TimelineDetails, rx.Observable<com.brivivel.android.app.model.attendee.Attendee>> create(PostDetailsFragment fragment) {
        return new PostDetailsMapFunc(fragment);
    }

    @Override
    public rx.Observable<com.brivivel.android.app.model.attendee.Attendee> call(TimelineDetails details) {
        // observeOwnerUpdates is called once per details item, so each item gets its own request
        // for a stream.
        return fragment.observeOwnerUpdates(details);
    }
}
