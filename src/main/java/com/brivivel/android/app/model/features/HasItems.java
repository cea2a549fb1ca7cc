package com.brivivel.android.app.model.features;

import java.util.List;

/**
 * Something holding a list of items.
 */
public interface HasItems<T> {

    /**
     * ListFeature returns an empty list rather than null once validated.
     */
    List<T> getItems();
}
