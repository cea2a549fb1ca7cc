package com.brivivel.android.app.adapters;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;

/**
 * Features of the list dashboard, one row each, drawn like the grid's cells.
 */
public class FeaturesGuideListAdapter extends FeaturesGridAdapter {

    public FeaturesGuideListAdapter(BaseAppActivity activity) {
        // Binds exactly like the grid and only swaps the row layout, which must have the same ids.
        super(activity, R.layout.adapter_item_feature);
    }
}
