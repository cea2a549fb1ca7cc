/*
 * Presents a ScheduleFeature as HasItems by asking SearchEngine.getScheduleItems for its list each
 * time getItems() is called.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;

import java.util.List;

final class FeatureItemsProvider implements HasItems {

    private final ScheduleFeature feature;

    private FeatureItemsProvider(ScheduleFeature feature) {
        this.feature = feature;
    }

    public static HasItems create(ScheduleFeature feature) {
        return new FeatureItemsProvider(feature);
    }

    @Override
    public List getItems() {
        // Nothing is cached here, so each call returns whatever the engine produces at that
        // moment.
        return SearchEngine.getScheduleItems(feature);
    }
}
