package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.Speaker;


/**
 * Adapts an RxJava one-argument action into a call on FavoritesFragment. Each emitted value is
 * paired with the Feature captured at creation, so onSpeakerClicked learns which feature the
 * speaker belongs to.
 */
final class SpeakerClickHandler implements rx.functions.Action1 {
    private final FavoritesFragment fragment;
    private final Feature feature;

    private SpeakerClickHandler(FavoritesFragment fragment,  Feature feature) {
        this.fragment = fragment;
        this.feature = feature;
    }

    public static rx.functions.Action1 create(FavoritesFragment fragment,  Feature feature) {
        return new SpeakerClickHandler(fragment, feature);
    }

    @Override
    public void call(Object o) {
        // The emitted value must be a Speaker, or this cast throws ClassCastException.
        fragment.onSpeakerClicked(feature, (Speaker) o);
    }
}
