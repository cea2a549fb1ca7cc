package com.brivivel.android.app.model.features;

import com.brivivel.android.app.model.features.items.GroupedItem;

/**
 * A feature that can show its items in named groups.
 */
public interface GroupedFeature {

    /**
     * ListFeature answers true when it has at least one group.
     */
    boolean isGrouped();

    /**
     * Name of the item's group, or null when the item is in no known group.
     */
    String getGroupName(GroupedItem item);
}
