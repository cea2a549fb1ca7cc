/*
 * OnSubscribe that registers each new subscriber with the fragment through addLoadOlderSubscriber,
 * so the fragment decides when to emit to it.
 */
package com.brivivel.android.app.fragments;

final class TimeLineSubscriptionAction implements rx.Observable.OnSubscribe {

    private final TimeLineFragment fragment;

    private TimeLineSubscriptionAction(TimeLineFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.Observable.OnSubscribe<Integer> create(TimeLineFragment fragment) {
        return new TimeLineSubscriptionAction(fragment);
    }

    @Override
    public void call(Object subscriber) {
        // The class implements the raw OnSubscribe, so call receives Object and casts it to
        // Subscriber, while create still returns it typed for Integer.
        fragment.addLoadOlderSubscriber((rx.Subscriber) subscriber);
    }
}
