package com.brivivel.android.app.utils;

import com.github.ksoichiro.android.observablescrollview.Scrollable;

import rx.Observable;

/**
 * A screen with a scrolling list that reports the direction of its scrolls.
 */
public interface ScrollableContainer {

    /**
     * DOWN when the list moves on to later items, as dy > 0 in bindScrollListener.
     */
    enum Direction {
        UP, DOWN
    }

    interface ScrollListener {
        void onScroll(Direction direction);
    }

    Observable<Direction> getScrollObservable();

    Scrollable getScrollable();
}
