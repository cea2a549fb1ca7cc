/*
 * Action1 over a raw List that hands each emitted list to the fragment's onNewItemsArrived.
 */
package com.brivivel.android.app.fragments;

import java.util.List;

final class TimeLineItemsAction implements rx.functions.Action1<List> {

    private final TimeLineFragment fragment;

    private TimeLineItemsAction(TimeLineFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1<List> create(TimeLineFragment fragment) {
        return new TimeLineItemsAction(fragment);
    }

    @Override
    public void call(List abstractTimeLineContentItems) {
        // The raw type leaves element types unchecked here, and the same list object is passed on
        // without copying.
        fragment.onNewItemsArrived(abstractTimeLineContentItems);
    }
}
