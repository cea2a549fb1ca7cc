/*
 * Layout-change listener that forwards the view and all eight bound values to onMapLayoutChange on
 * the captured InteractiveMapFragment.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;

final class InteractiveMapLayoutChangeListener implements View.OnLayoutChangeListener {
    private final InteractiveMapFragment fragment;

    private InteractiveMapLayoutChangeListener(InteractiveMapFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnLayoutChangeListener create(InteractiveMapFragment fragment) {
        return new InteractiveMapLayoutChangeListener(fragment);
    }

    /**
     * Argument order must match onMapLayoutChange: new left, top, right, bottom, then the old
     * four.
     */
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        fragment.onMapLayoutChange(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
    }
}
