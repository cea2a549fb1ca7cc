/*
 * Speaker list that stamps each parsed speaker with this feature's id and offers its own sorted
 * list as the bookmarkable items.
 */
package com.brivivel.android.app.model.features.guide.list;

import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.items.Speaker;

import java.util.List;

/**
 * The speakers of the event.
 */
public class SpeakersFeature extends ListFeature<Speaker> implements BookmarkableFeature<Speaker> {

    @Override
    protected void setupItem(Speaker item) {
        item.featureId = this.id;
    }

    @Override
    public List<Speaker> getBookmarkableItems() {
        return items;
    }
}
