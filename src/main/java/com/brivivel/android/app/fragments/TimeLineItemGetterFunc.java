/*
 * Func1 that looks up the TimeLineItem at a given index in the timeline adapter captured at
 * creation.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.adapters.timeline.TimeLineAdapter;

final class TimeLineItemGetterFunc implements rx.functions.Func1<Integer, com.brivivel.android.app.model.timeline.TimeLineItem> {

    private final TimeLineAdapter adapter;

    private TimeLineItemGetterFunc(TimeLineAdapter adapter) {
        this.adapter = adapter;
    }

    public static rx.functions.Func1<Integer, com.brivivel.android.app.model.timeline.TimeLineItem> create(TimeLineAdapter adapter) {
        return new TimeLineItemGetterFunc(adapter);
    }

    @Override
    public com.brivivel.android.app.model.timeline.TimeLineItem call(Integer index) {
        // The lookup runs at call time, so it reads the adapter's contents as they are then; an
        // index outside the adapter's range is left for getItem to handle.
        return adapter.getItem(index);
    }
}
