package com.brivivel.android.app.widget.decorators;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;

import com.brivivel.android.app.R;

/**
 * Divider of the favorites list: under each favorite row (view type 0), indented like the rows'
 * text; group header rows get none.
 */
public class FavoritesAdapterItemDecoration extends TwoWayDividerDecoration {

    public FavoritesAdapterItemDecoration(Drawable divider, Context context) {
        // The null section divider leaves header rows without a divider and without room for one.
        super(null, divider, LinearLayoutManager.VERTICAL,
                context.getResources().getDimensionPixelSize(R.dimen.widget_divider_inset));
    }
}
