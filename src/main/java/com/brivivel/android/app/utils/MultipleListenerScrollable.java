/*
 * Fans the scroll events of one Scrollable out to any number of listeners. The constructor
 * registers this object as the wrapped view's callbacks. Each scroll, down and up-or-cancel event
 * is then passed to every added listener in the order they were added, while the other Scrollable
 * calls go straight to the wrapped view.
 */
package com.brivivel.android.app.utils;

import android.view.ViewGroup;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.Scrollable;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a Scrollable, which takes one callbacks object, so several can listen to its scrolls.
 */
public class MultipleListenerScrollable implements Scrollable, ObservableScrollViewCallbacks {
    private final Scrollable mScrollable;
    private final List<ObservableScrollViewCallbacks> mCallbacks = new ArrayList<>();

    public MultipleListenerScrollable(Scrollable scrollable) {
        mScrollable = scrollable;
        // Registering here, before any listener exists, means listeners added later need no extra
        // step. They should be added through this wrapper, not on the wrapped view.
        scrollable.setScrollViewCallbacks(this);
    }

    /**
     * Adds a listener; the ones set before keep being called.
     */
    @Override
    public void setScrollViewCallbacks(ObservableScrollViewCallbacks callbacks) {
        // Nothing removes or deduplicates listeners. Adding the same one twice makes it run twice
        // per event, and a null entry would throw on the next event.
        mCallbacks.add(callbacks);
    }

    @Override
    public void scrollVerticallyTo(int y) {
        mScrollable.scrollVerticallyTo(y);
    }

    @Override
    public int getCurrentScrollY() {
        return mScrollable.getCurrentScrollY();
    }

    @Override
    public void setTouchInterceptionViewGroup(ViewGroup viewGroup) {
        mScrollable.setTouchInterceptionViewGroup(viewGroup);
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        for (ObservableScrollViewCallbacks callbacks : mCallbacks) {
            callbacks.onScrollChanged(scrollY, firstScroll, dragging);
        }
    }

    @Override
    public void onDownMotionEvent() {
        for (ObservableScrollViewCallbacks callbacks : mCallbacks) {
            callbacks.onDownMotionEvent();
        }
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        for (ObservableScrollViewCallbacks callbacks : mCallbacks) {
            callbacks.onUpOrCancelMotionEvent(scrollState);
        }
    }
}
