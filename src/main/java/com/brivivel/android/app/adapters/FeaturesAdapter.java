/*
 * Draws the feature list with one highlighted row at mSelectedIndex, which is 0 until
 * setSelectedIndex moves it. The highlighted row gets the activity's app colour on its icon, text
 * and colour strip, plus a faint tinted background, the medium typeface and the activated state.
 * Every other row gets the normal menu colours, plain typeface and a transparent strip.
 */
package com.brivivel.android.app.adapters;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.base.ImmutableListCustomViewAdapter;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.utils.FeaturesUtils;
import com.brivivel.android.app.utils.Utils;

public class FeaturesAdapter extends ImmutableListCustomViewAdapter<Feature, FeaturesAdapter.FeatureViewHolder> {
    /**
     * Fraction of alpha applied to the app colour for the selected row's background.
     */
    private static final float SELECTED_ITEM_BACKGROUND_OPACITY = 0.08f;
    private int mSelectedIndex;
    private Typeface mSansSerifMediumTypeFace;
    private int appColor;

    public FeaturesAdapter(BaseAppActivity activity) {
        super(activity, R.layout.adapter_item_feature, FeatureViewHolder.class);
        // Created once here and reused on every bind.
        mSansSerifMediumTypeFace = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        appColor = activity.getAppColor();
    }

    @Override
    protected void bindView(FeatureViewHolder holder, Feature item, int position, View convertView, ViewGroup parent) {
        // Both branches run on every bind, so a recycled view always loses the highlight from its
        // previous position.
        if (mSelectedIndex == position) {
            Utils.setImageViewOverrideColor(holder.iconImageView, appColor);
        } else {
            Utils.setImageViewOverrideColor(holder.iconImageView, getContext().getResources().getColor(R.color.left_menu_icon_normal_new));
        }

        holder.iconImageView.setImageResource(FeaturesUtils.getIconResource(getContext(), item));
        holder.nameTextView.setText(item.name);

        if (mSelectedIndex == position) {
            convertView.setBackgroundColor(
                    Utils.applyAlphaToColor(appColor, SELECTED_ITEM_BACKGROUND_OPACITY));
            convertView.setActivated(true);
            holder.nameTextView.setTextColor(appColor);
            holder.nameTextView.setTypeface(mSansSerifMediumTypeFace);
            holder.colorView.setBackgroundColor(appColor);
        } else {
            // Resets each property set in the selected branch, including removing the background
            // and the activated state.
            convertView.setBackgroundDrawable(null);
            convertView.setActivated(false);
            holder.nameTextView.setTextColor(getContext().getResources().getColor(R.color.left_menu_item_normal_new));
            holder.nameTextView.setTypeface(null, Typeface.NORMAL);
            holder.colorView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        mSelectedIndex = selectedIndex;
        // Rebinds every row, since both the old and the new selected rows change.
        notifyDataSetChanged();
    }

    public static class FeatureViewHolder {
        @BindView(R.id.icon)
        ImageView iconImageView;
        @BindView(R.id.name)
        TextView nameTextView;
        @BindView(R.id.color_view)
        View colorView;
    }
}
