/*
 * Adapter callback that forwards each session click from BaseSessionsAdapter, with the session and
 * its position, to openSession on the BaseDetailsFragment captured at creation.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.adapters.guide.schedule.BaseSessionsAdapter;
import com.brivivel.android.app.model.features.items.Session;

final class BaseDetailsSessionClickListener implements BaseSessionsAdapter.SessionClickListener {
    /**
     * Held strongly, keeping the fragment reachable while the adapter holds this listener.
     */
    private final BaseDetailsFragment fragment;

    private BaseDetailsSessionClickListener(BaseDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static BaseSessionsAdapter.SessionClickListener create(BaseDetailsFragment fragment) {
        return new BaseDetailsSessionClickListener(fragment);
    }

    @Override
    public void onSessionClicked(Session session, int position) {
        fragment.openSession(session, position);
    }
}
