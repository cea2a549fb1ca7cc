/*
 * Stateless Func1 that maps a timeline content item to a String through the static
 * TimeLineFragment.contentItemId.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;

final class TimeLineContentFunc implements rx.functions.Func1<com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem, String> {

    /**
     * One shared instance is enough, since the class has no fields to set callers apart.
     */
    private static final TimeLineContentFunc INSTANCE = new TimeLineContentFunc();

    private TimeLineContentFunc() {
    }

    public static rx.functions.Func1<AbstractTimeLineContentItem, String> getInstance() {
        return INSTANCE;
    }

    @Override
    public String call(AbstractTimeLineContentItem abstractTimeLineContentItem) {
        return TimeLineFragment.contentItemId(abstractTimeLineContentItem);
    }
}
