package com.brivivel.android.app.utils;

import android.content.Context;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.base.Feature;

/**
 * Feature helpers for the feature lists and menus.
 */
public final class FeaturesUtils {

    private FeaturesUtils() {
    }

    /**
     * The icon drawable named after the feature type, e.g. "feature-buy-tickets" gives
     * ic_feature_buy_tickets; a type without an icon of its own gets ic_feature_default.
     */
    public static int getIconResource(Context context, Feature feature) {
        int id = context.getResources().getIdentifier(
                "ic_" + feature.type.replace('-', '_'), "drawable", context.getPackageName());
        return id != 0 ? id : R.drawable.ic_feature_default;
    }
}
