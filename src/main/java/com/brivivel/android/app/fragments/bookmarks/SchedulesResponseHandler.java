/*
 * Captures a FavoritesNotesPagerFragment, a Feature and a BookmarkableFeature. Each emitted
 * PersonalSchedulesResponse is mapped to the fragment's getPersonalizedItemIds(feature,
 * bookmarkableFeature, response). Only the response changes between calls; the fragment and both
 * feature objects stay fixed.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;


final class SchedulesResponseHandler implements rx.functions.Func1 {
    private final FavoritesNotesPagerFragment fragment;
    private final Feature feature;
    private final BookmarkableFeature bookmarkableFeature;

    private SchedulesResponseHandler( FavoritesNotesPagerFragment fragment,  Feature feature, BookmarkableFeature bookmarkableFeature) {
        this.fragment = fragment;
        this.feature = feature;
        this.bookmarkableFeature = bookmarkableFeature;
    }

    public static rx.functions.Func1 create( FavoritesNotesPagerFragment fragment,  Feature feature, BookmarkableFeature bookmarkableFeature) {
        return new SchedulesResponseHandler(fragment, feature, bookmarkableFeature);
    }

    @Override
    public Object call(Object o) {
        // The arguments go in the order feature, bookmarkable feature, then the emitted response;
        // a value that is not a PersonalSchedulesResponse fails the cast.
        return fragment.getPersonalizedItemIds(feature, bookmarkableFeature, (PersonalSchedulesResponse) o);
    }
}
