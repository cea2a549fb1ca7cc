package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Holds one rx.b_2 when created and pairs it with every group that later arrives.
 */
final class BriefcaseGroupResolver implements rx.c.e_2 {
    private final rx.b_2 callback;

    private BriefcaseGroupResolver(rx.b_2 callback) {
        this.callback = callback;
    }

    public static rx.c.e_2 create(rx.b_2 callback) {
        return new BriefcaseGroupResolver(callback);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object o) {
        // The captured rx.b_2 comes first; the input must be a FeatureBriefcaseGroup.
        return FavoritesFragment.access$6600(callback, (FeatureBriefcaseGroup) o);
    }
}
