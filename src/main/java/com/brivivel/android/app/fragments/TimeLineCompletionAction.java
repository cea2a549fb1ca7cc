/*
 * Action1 over a raw rx.Notification that forwards each notification, of any kind, to the
 * fragment's hideRefreshing.
 */
package com.brivivel.android.app.fragments;

final class TimeLineCompletionAction implements rx.functions.Action1<rx.Notification> {

    private final TimeLineFragment fragment;

    private TimeLineCompletionAction(TimeLineFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1<rx.Notification> create(TimeLineFragment fragment) {
        return new TimeLineCompletionAction(fragment);
    }

    @Override
    public void call(rx.Notification aVoid) {
        // The whole notification is passed on, whether it carries a value, an error or completion.
        fragment.hideRefreshing(aVoid);
    }
}
