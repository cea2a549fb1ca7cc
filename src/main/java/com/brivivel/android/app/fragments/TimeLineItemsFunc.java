/*
 * Func0 that, on each call, asks the fragment for an Observable of the currently visible
 * quick-poll items, so the items are gathered when the stream is requested and not when the func
 * is created.
 */
package com.brivivel.android.app.fragments;

final class TimeLineItemsFunc implements rx.functions.Func0<rx.Observable<com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem>> {

    private final TimeLineFragment fragment;

    private TimeLineItemsFunc(TimeLineFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func0<rx.Observable<com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem>> create(TimeLineFragment fragment) {
        return new TimeLineItemsFunc(fragment);
    }

    @Override
    public rx.Observable<com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem> call() {
        return fragment.getVisibleQuickPollItems();
    }
}
