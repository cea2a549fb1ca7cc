/*
 * Captures one FeatureBriefcaseGroup and maps each emitted Feature to
 * FavoritesFragment.isFeatureOfGroup(group, feature). The group stays fixed for the function's
 * lifetime.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;
import com.brivivel.android.app.model.features.base.Feature;


final class GroupFeatureResolver implements rx.functions.Func1 {
    private final FeatureBriefcaseGroup group;

    private GroupFeatureResolver(FeatureBriefcaseGroup group) {
        this.group = group;
    }

    public static rx.functions.Func1 create(FeatureBriefcaseGroup group) {
        return new GroupFeatureResolver(group);
    }

    @Override
    public Object call(Object o) {
        // The emitted value must be a Feature, or the cast throws.
        return FavoritesFragment.isFeatureOfGroup(group, (Feature) o);
    }
}
