/*
 * Object whose no-argument call loads details through the static PostDetailsFragment.loadDetails,
 * using the TimelineDetails captured at creation, and returns the result as Object.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.timeline.TimelineDetails;

final class TimelineDetailsSupplier implements rx.c.d_2<Object> {

    private final TimelineDetails details;

    private TimelineDetailsSupplier(TimelineDetails details) {
        this.details = details;
    }

    public static rx.c.d_2<Object> create(TimelineDetails details) {
        return new TimelineDetailsSupplier(details);
    }

    @Override
    public Object call() {
        // Each call runs loadDetails again; nothing is cached here.
        return PostDetailsFragment.loadDetails(details);
    }
}
