package com.brivivel.android.app.adapters.bookmarks;

import android.content.Context;

import com.brivivel.android.app.R;

/**
 * A feature with the number of the user's favourites and notes in it, or "all" of them. Groups
 * are ordered by their order, "all" first.
 */
public class FeatureBriefcaseGroup {

    public static final String ALL = "all";

    public final String featureId;
    public final String featureName;
    public final int count;
    public final int order;

    public FeatureBriefcaseGroup(String featureId, String featureName, int count, int order) {
        this.featureId = featureId;
        this.featureName = featureName;
        this.count = count;
        this.order = order;
    }

    public static FeatureBriefcaseGroup all(Context context, int count) {
        // Order -1 sorts "all" ahead of features ordered 0 and above. It prints as e.g. "All (12)"
        // through toString.
        return new FeatureBriefcaseGroup(ALL, context.getString(R.string.all_features), count, -1);
    }

    @Override
    public String toString() {
        return featureName + " (" + count + ")";
    }
}
