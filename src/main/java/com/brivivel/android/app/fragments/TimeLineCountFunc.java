package com.brivivel.android.app.fragments;

/**
 * Deferred supplier. The visible advertisements are read at call time.
 */
final class TimeLineCountFunc implements rx.c.d_2<Object> {

    private final TimeLineFragment fragment;

    private TimeLineCountFunc(TimeLineFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.d_2<Object> create(TimeLineFragment fragment) {
        return new TimeLineCountFunc(fragment);
    }

    @Override
    public Object call() {
        // The result reflects the fragment's state at the moment of the call.
        return fragment.getVisibleAdvertisements();
    }
}
