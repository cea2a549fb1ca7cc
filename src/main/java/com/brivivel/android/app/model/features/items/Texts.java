package com.brivivel.android.app.model.features.items;

/**
 * Builds the searchable text of an item.
 */
public final class Texts {

    private Texts() {
    }

    /**
     * Joins the non-null parts with spaces.
     */
    public static String join(String... parts) {
        // Each non-null part gets a trailing space, and trim drops the last one. join("a", null,
        // "b") gives "a b", and all nulls give "".
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                text.append(part).append(' ');
            }
        }
        return text.toString().trim();
    }
}
