package com.brivivel.android.app.data;

/**
 * An entry that is ordered by its priority, or by its name when sorted alphabetically.
 */
public interface Prioritizable {

    /**
     * Sort key used when entries are ordered by priority, not name.
     */
    int getPriority();

    String getName();
}
