/*
 * Action0 that starts the photo activity through the fragment's startPhotoActivity each time it is
 * called.
 */
package com.brivivel.android.app.fragments;

final class TimeLineReloadAction implements rx.functions.Action0 {

    private final TimeLineFragment fragment;

    private TimeLineReloadAction(TimeLineFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action0 create(TimeLineFragment fragment) {
        return new TimeLineReloadAction(fragment);
    }

    @Override
    public void call() {
        fragment.startPhotoActivity();
    }
}
