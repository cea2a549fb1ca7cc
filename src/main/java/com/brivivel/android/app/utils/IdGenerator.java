package com.brivivel.android.app.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives each distinct key a stable id, counting from 0 in the order the keys are first seen.
 */
public class IdGenerator<K> {
    private final Map<K, Long> ids = new HashMap<>();

    public long getId(K key) {
        Long id = ids.get(key);
        if (id == null) {
            // Ids are never removed, so the size before the put is the next id. The keys "a", "b",
            // "a" get 0, 1, 0, matched by equals and hashCode.
            id = (long) ids.size();
            ids.put(key, id);
        }
        return id;
    }
}
