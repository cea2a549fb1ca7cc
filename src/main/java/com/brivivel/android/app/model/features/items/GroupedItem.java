package com.brivivel.android.app.model.features.items;

/**
 * An item that belongs to a group of its feature.
 */
public interface GroupedItem extends SearchableItem {

    /**
     * May be null; getGroupName then answers null.
     */
    String getGroupId();
}
