package com.brivivel.android.app.data;

/**
 * An item of a guide feature: its id, its type and the id of the feature holding it.
 */
public interface GuideItem extends Identifiable {

    /**
     * Id of the feature whose items include this one.
     */
    String getFeatureId();

    String getType();
}
