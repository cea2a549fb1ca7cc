/*
 * Sponsor list that stamps each sponsor with this feature's id, offers its own sorted list for
 * bookmarks and gets group names from ListFeature's lookup.
 */
package com.brivivel.android.app.model.features.guide.list;

import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.GroupedFeature;
import com.brivivel.android.app.model.features.items.Sponsor;

import java.util.List;

/**
 * The sponsors of the event, grouped by level.
 */
public class SponsorsFeature extends ListFeature<Sponsor> implements BookmarkableFeature<Sponsor>, GroupedFeature {

    @Override
    protected void setupItem(Sponsor item) {
        item.featureId = this.id;
    }

    @Override
    public List<Sponsor> getBookmarkableItems() {
        return items;
    }
}
