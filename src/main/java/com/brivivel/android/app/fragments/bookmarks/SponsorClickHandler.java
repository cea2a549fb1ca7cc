package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.Sponsor;


/**
 * Adapts an RxJava one-argument action into a call on FavoritesFragment. Each emitted value is
 * paired with the Feature captured at creation, so onSponsorClicked learns which feature the
 * sponsor belongs to.
 */
final class SponsorClickHandler implements rx.functions.Action1 {
    private final FavoritesFragment fragment;
    private final Feature feature;

    private SponsorClickHandler(FavoritesFragment fragment,  Feature feature) {
        this.fragment = fragment;
        this.feature = feature;
    }

    public static rx.functions.Action1 create(FavoritesFragment fragment,  Feature feature) {
        return new SponsorClickHandler(fragment, feature);
    }

    @Override
    public void call(Object o) {
        // The emitted value must be a Sponsor, or this cast throws ClassCastException.
        fragment.onSponsorClicked(feature, (Sponsor) o);
    }
}
