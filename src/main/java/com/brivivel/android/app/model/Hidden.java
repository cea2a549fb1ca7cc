package com.brivivel.android.app.model;

/**
 * Hide state of a content item or briefcase entry: whether it is hidden and by whom ("owner" when
 * its owner hid it).
 */
public class Hidden {

    public boolean status;
    public String by;

    /**
     * Not hidden, with by left null.
     */
    public static Hidden shown() {
        return new Hidden();
    }
}
