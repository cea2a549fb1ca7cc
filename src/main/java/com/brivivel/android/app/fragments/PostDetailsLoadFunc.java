/*
 * Function that calls the static PostDetailsFragment.fetchTimelineThread with details captured at
 * creation plus the incoming Void value, and returns that call's result as Object.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.timeline.TimelineDetails;

final class PostDetailsLoadFunc implements rx.c.e_2<Void, Object> {

    private final TimelineDetails details;

    private PostDetailsLoadFunc(TimelineDetails details) {
        this.details = details;
    }

    public static rx.c.e_2<Void, Object> create(TimelineDetails details) {
        return new PostDetailsLoadFunc(details);
    }

    @Override
    public Object call(Void aVoid) {
        // A Void argument can only ever be null, yet it is still passed through to the fragment.
        return PostDetailsFragment.fetchTimelineThread(details, aVoid);
    }
}
