/*
 * Stateless function that maps a timeline content item to the Object returned by the static
 * TimeLineFragment.contentItemKey.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;

final class TimeLineItemFunc implements rx.c.e_2<com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem, Object> {

    /**
     * A single instance is shared because there are no fields.
     */
    private static final TimeLineItemFunc INSTANCE = new TimeLineItemFunc();

    private TimeLineItemFunc() {
    }

    public static rx.c.e_2<AbstractTimeLineContentItem, Object> getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(AbstractTimeLineContentItem abstractTimeLineContentItem) {
        // The result is typed as Object, so callers get no compile-time type for the key.
        return TimeLineFragment.contentItemKey(abstractTimeLineContentItem);
    }
}
