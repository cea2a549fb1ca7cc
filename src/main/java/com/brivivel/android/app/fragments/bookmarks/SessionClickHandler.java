/*
 * Implements the sessions adapter's click listener by forwarding the clicked Session and its int
 * argument to onSessionClicked on the captured FavoritesFragment. The Feature fixed at creation is
 * added as the first argument.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.adapters.guide.schedule.BaseSessionsAdapter;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.Session;


final class SessionClickHandler implements BaseSessionsAdapter.SessionClickListener {
    private final FavoritesFragment fragment;
    private final Feature feature;

    private SessionClickHandler(FavoritesFragment fragment,  Feature feature) {
        this.fragment = fragment;
        this.feature = feature;
    }

    public static BaseSessionsAdapter.SessionClickListener create(FavoritesFragment fragment,  Feature feature) {
        return new SessionClickHandler(fragment, feature);
    }

    @Override
    public void onSessionClicked(Session session, int i) {
        // The int is passed through unchanged; its meaning is set by whoever invokes this
        // listener.
        fragment.onSessionClicked(feature, session, i);
    }
}
