package com.brivivel.android.app.fragments;

import com.brivivel.android.app.adapters.timeline.TimeLineAdapter;

/**
 * Looks up adapter items by position. The lookup happens when call() runs, so it sees the
 * adapter's contents at that moment.
 */
final class TimeLineItemGetterFunc implements rx.c.e_2<Integer, Object> {

    private final TimeLineAdapter adapter;

    private TimeLineItemGetterFunc(TimeLineAdapter adapter) {
        this.adapter = adapter;
    }

    public static rx.c.e_2<Integer, Object> create(TimeLineAdapter adapter) {
        return new TimeLineItemGetterFunc(adapter);
    }

    @Override
    public Object call(Integer index) {
        // Unboxes the index. A null or out-of-range index fails in the adapter.
        return adapter.getItem(index);
    }
}
