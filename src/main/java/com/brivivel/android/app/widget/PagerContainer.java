package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds a ViewPager whose neighbouring pages show at its edges, so its children are not clipped.
 */
public class PagerContainer extends FrameLayout {

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this, the pager's neighbouring pages are cut off at its edges.
        setClipChildren(false);
    }
}
