package com.brivivel.android.app.fragments;

/**
 * Zero-argument callback that calls startPhotoActivity on the fragment.
 */
final class TimeLineReloadAction implements rx.c.a_2 {

    private final TimeLineFragment fragment;

    private TimeLineReloadAction(TimeLineFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.a_2 create(TimeLineFragment fragment) {
        return new TimeLineReloadAction(fragment);
    }

    @Override
    public void a() {
        // Starts the activity each time the callback fires.
        fragment.startPhotoActivity();
    }
}
