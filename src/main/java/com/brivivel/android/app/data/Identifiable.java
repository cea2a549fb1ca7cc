package com.brivivel.android.app.data;

/**
 * An object with a string id.
 */
public interface Identifiable {

    /**
     * The id that other objects use to refer to this one.
     */
    String getId();
}
