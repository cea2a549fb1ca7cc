package com.brivivel.android.app.widget.decorators;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Draws the divider along the bottom of every row of a vertical list, the last one included.
 */
public class BottomItemDividerDecoration extends TwoWayDividerDecoration {

    public BottomItemDividerDecoration(Drawable divider) {
        // The same drawable for both view types gives header rows the divider too.
        super(divider, divider, LinearLayoutManager.VERTICAL);
    }
}
