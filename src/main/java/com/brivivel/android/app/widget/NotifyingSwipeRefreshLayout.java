package com.brivivel.android.app.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Swipe-to-refresh layout that tells its OnRefreshListener when the user pulls to refresh.
 */
public class NotifyingSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * Adds no behaviour; the listener is set through SwipeRefreshLayout's setOnRefreshListener.
     */
    public NotifyingSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
