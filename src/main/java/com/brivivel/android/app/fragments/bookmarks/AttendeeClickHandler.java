/*
 * Adapts an RxJava one-argument action into a call on FavoritesFragment. Each emitted value is
 * paired with the Feature captured at creation, so onAttendeeClicked learns which feature the
 * attendee belongs to.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.features.base.Feature;


final class AttendeeClickHandler implements rx.functions.Action1 {
    private final FavoritesFragment fragment;
    private final Feature feature;

    private AttendeeClickHandler(FavoritesFragment fragment,  Feature feature) {
        this.fragment = fragment;
        this.feature = feature;
    }

    public static rx.functions.Action1 create(FavoritesFragment fragment,  Feature feature) {
        return new AttendeeClickHandler(fragment, feature);
    }

    @Override
    public void call(Object o) {
        // The emitted value must be an Attendee, or this cast throws ClassCastException.
        fragment.onAttendeeClicked(feature, (Attendee) o);
    }
}
