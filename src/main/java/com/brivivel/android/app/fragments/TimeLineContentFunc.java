package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;

/**
 * Stateless mapping from a content item to the result of contentItemId, shared as one instance.
 */
final class TimeLineContentFunc implements rx.c.e_2<com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem, Object> {

    private static final TimeLineContentFunc INSTANCE = new TimeLineContentFunc();

    private TimeLineContentFunc() {
    }

    public static rx.c.e_2<AbstractTimeLineContentItem, Object> getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(AbstractTimeLineContentItem abstractTimeLineContentItem) {
        // Static call, so no fragment state is involved.
        return TimeLineFragment.contentItemId(abstractTimeLineContentItem);
    }
}
