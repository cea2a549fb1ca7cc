package com.brivivel.android.app.widget.decorators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivivel.android.app.R;

/**
 * Divider of the favorites list: under each favorite row (view type 0), indented like the rows'
 * text; group header rows get none.
 */
public class FavoritesAdapterItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int inset;

    public FavoritesAdapterItemDecoration(Drawable divider, Context context) {
        this.divider = divider;
        this.inset = context.getResources().getDimensionPixelSize(R.dimen.widget_divider_inset);
    }

    static boolean isHeader(RecyclerView parent, View child) {
        return parent.getChildViewHolder(child).getItemViewType() != 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, isHeader(parent, view) ? 0 : divider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isHeader(parent, child)) {
                int top = child.getBottom();
                divider.setBounds(parent.getPaddingLeft() + inset, top, parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
                divider.draw(c);
            }
        }
    }
}
