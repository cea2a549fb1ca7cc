package com.brivivel.android.app.widget.decorators;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider after each row of a vertical or horizontal list: the section divider after a
 * section header row and the plain divider after any other row. As in the app's sectioned
 * adapters, view type 0 is a plain row and any other type a header. A null divider draws nothing
 * and takes no room.
 */
public class TwoWayDividerDecoration extends RecyclerView.ItemDecoration {

    private final Drawable sectionDivider;
    private final Drawable divider;
    private final int orientation;
    /**
     * Used only for vertical lists; horizontal dividers start at the row's right edge.
     */
    private final int inset;

    public TwoWayDividerDecoration(Drawable sectionDivider, Drawable divider, int orientation) {
        this(sectionDivider, divider, orientation, 0);
    }

    /**
     * inset: room left free left of each divider of a vertical list.
     */
    TwoWayDividerDecoration(Drawable sectionDivider, Drawable divider, int orientation, int inset) {
        this.sectionDivider = sectionDivider;
        this.divider = divider;
        this.orientation = orientation;
        this.inset = inset;
    }

    Drawable getDivider(RecyclerView parent, View child) {
        // Chosen by view type alone: 0 takes the plain divider, every other type the section
        // divider.
        return parent.getChildViewHolder(child).getItemViewType() == 0 ? divider : sectionDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Drawable d = getDivider(parent, view);
        if (d == null) {
            // No room is reserved for a row without a divider.
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            // Room below the row equals the divider's intrinsic height, the same height onDraw
            // gives its bounds.
            outRect.set(0, 0, 0, d.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, d.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited. onDraw runs before the rows are drawn, so rows cover
        // any overlap.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Drawable d = getDivider(parent, child);
            if (d == null) {
                continue;
            }
            if (orientation == LinearLayoutManager.VERTICAL) {
                int top = child.getBottom();
                // Example: parent 400 wide, padding 16 on each side and inset 72 give bounds from
                // 88 to 384.
                d.setBounds(parent.getPaddingLeft() + inset, top, parent.getWidth() - parent.getPaddingRight(), top + d.getIntrinsicHeight());
            } else {
                int left = child.getRight();
                // Spans the parent's padded height, just right of the row.
                d.setBounds(left, parent.getPaddingTop(), left + d.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            d.draw(c);
        }
    }
}
