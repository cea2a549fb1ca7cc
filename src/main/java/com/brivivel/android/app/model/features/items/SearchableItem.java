package com.brivivel.android.app.model.features.items;

/**
 * An item a search query is matched against.
 */
public interface SearchableItem {

    /**
     * The item's searchable words, joined by spaces.
     */
    String getSearchText();
}
