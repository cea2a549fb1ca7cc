/*
 * Exhibitor list whose group lookup comes from ListFeature, which matches each exhibitor's group
 * field against the served groups.
 */
package com.brivivel.android.app.model.features.guide.list;

import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.GroupedFeature;
import com.brivivel.android.app.model.features.items.Exhibitor;

import java.util.List;

/**
 * The exhibitors of the event, grouped by category.
 */
public class ExhibitorsFeature extends ListFeature<Exhibitor> implements BookmarkableFeature<Exhibitor>, GroupedFeature {

    @Override
    protected void setupItem(Exhibitor item) {
        item.featureId = this.id;
    }

    /**
     * Returns the feature's own sorted list, not a copy.
     */
    @Override
    public List<Exhibitor> getBookmarkableItems() {
        return items;
    }
}
