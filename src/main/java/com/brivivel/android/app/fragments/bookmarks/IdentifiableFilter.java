package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.data.Identifiable;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.Set;

/**
 * Fixes a set and a key, so each Identifiable received is checked against the same pair.
 */
final class IdentifiableFilter implements rx.c.e_2 {
    private final Set set;
    private final String key;

    private IdentifiableFilter(Set set, String key) {
        this.set = set;
        this.key = key;
    }

    public static rx.c.e_2 create(Set set, String key) {
        return new IdentifiableFilter(set, key);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object o) {
        // Order: set, key, then the incoming item.
        return FavoritesFragment.access$7300(set, key, (Identifiable) o);
    }
}
