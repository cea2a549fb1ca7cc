/*
 * Action1 that reports each emitted quick-poll item to the fragment through reportQuickPollView.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;

final class TimeLineQuickPollAction implements rx.functions.Action1<com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem> {

    private final TimeLineFragment fragment;

    private TimeLineQuickPollAction(TimeLineFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1<QuickPollTimeLineItem> create(TimeLineFragment fragment) {
        return new TimeLineQuickPollAction(fragment);
    }

    @Override
    public void call(QuickPollTimeLineItem quickPollTimeLineItem) {
        // Each emission makes one report call, so an item emitted twice is reported twice.
        fragment.reportQuickPollView(quickPollTimeLineItem);
    }
}
