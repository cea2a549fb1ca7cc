package com.brivivel.android.app.widget.decorators;

import android.graphics.drawable.Drawable;

/**
 * Draws the divider after each plain row (view type 0) of a vertical or horizontal list and none
 * after section header rows.
 */
public class NoHeaderDividerItemDecoration extends TwoWayDividerDecoration {

    public NoHeaderDividerItemDecoration(Drawable divider, int orientation) {
        // The null section divider leaves header rows without a divider and without room for one.
        super(null, divider, orientation);
    }
}
