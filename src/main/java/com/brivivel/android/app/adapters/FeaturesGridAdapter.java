/*
 * Binds each feature to a cell showing its icon, tinted in the activity's app colour, and its
 * name. The layout defaults to the grid cell, and subclasses may pass another through the
 * protected constructor.
 */
package com.brivivel.android.app.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.base.ImmutableListCustomViewAdapter;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.utils.FeaturesUtils;
import com.brivivel.android.app.utils.Utils;

import java.util.List;

/**
 * Features of a dashboard page as cells of an icon in the app colour over the feature's name.
 */
public class FeaturesGridAdapter extends ImmutableListCustomViewAdapter<Feature, FeaturesAdapter.FeatureViewHolder> {

    /**
     * Read once in the constructor, so a later change of the activity's colour does not reach this
     * adapter.
     */
    private final int appColor;

    public FeaturesGridAdapter(BaseAppActivity activity) {
        this(activity, R.layout.adapter_item_feature_grid);
    }

    protected FeaturesGridAdapter(BaseAppActivity activity, int layoutResId) {
        super(activity, layoutResId, FeaturesAdapter.FeatureViewHolder.class);
        appColor = activity.getAppColor();
    }

    public void swap(List<Feature> features) {
        // Replaces the whole list and redraws through setItems.
        setItems(features);
    }

    @Override
    protected void bindView(FeaturesAdapter.FeatureViewHolder holder, Feature item, int position, View convertView, ViewGroup parent) {
        holder.iconImageView.setImageResource(FeaturesUtils.getIconResource(getContext(), item));
        // The tint is applied after the icon is set, on every bind.
        Utils.setImageViewOverrideColor(holder.iconImageView, appColor);
        holder.nameTextView.setText(item.name);
    }
}
