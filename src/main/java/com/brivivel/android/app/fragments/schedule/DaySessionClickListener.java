/*
 * Keeps the DayFragment passed to create and forwards each onSessionClicked call to its
 * openSession with the same session and position. It does no work of its own.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.adapters.guide.schedule.BaseSessionsAdapter;
import com.brivivel.android.app.model.features.items.Session;

/**
 * Click listener that sends the clicked session and its position on to DayFragment.openSession.
 */
final class DaySessionClickListener implements BaseSessionsAdapter.SessionClickListener {
    /**
     * A strong reference, so the fragment stays reachable for as long as this listener does.
     */
    private final DayFragment fragment;

    private DaySessionClickListener(DayFragment fragment) {
        this.fragment = fragment;
    }

    public static BaseSessionsAdapter.SessionClickListener create(DayFragment fragment) {
        return new DaySessionClickListener(fragment);
    }

    @Override
    public void onSessionClicked(Session session, int position) {
        fragment.openSession(session, position);
    }
}
