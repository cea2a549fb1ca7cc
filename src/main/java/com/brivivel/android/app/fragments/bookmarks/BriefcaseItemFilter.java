package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.briefcase.FeatureItemBriefcase;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.Set;

/**
 * Fixes a flag and a set when created; each call then judges one briefcase item against them.
 */
final class BriefcaseItemFilter implements rx.c.e_2 {
    private final boolean flag;
    private final Set set;

    private BriefcaseItemFilter(boolean flag, Set set) {
        this.flag = flag;
        this.set = set;
    }

    public static rx.c.e_2 create(boolean flag, Set set) {
        return new BriefcaseItemFilter(flag, set);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object o) {
        // The incoming value must be a FeatureItemBriefcase. The flag is passed ahead of the set.
        return FavoritesNotesPagerFragment.access$6600(flag, set,
                (FeatureItemBriefcase) o);
    }
}
