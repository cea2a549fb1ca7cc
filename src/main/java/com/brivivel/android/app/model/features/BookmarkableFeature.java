package com.brivivel.android.app.model.features;

import java.util.List;

/**
 * A feature whose items can be added to favorites.
 */
public interface BookmarkableFeature<T> {

    /**
     * The shown features return their own list, so changes show through.
     */
    List<T> getBookmarkableItems();
}
