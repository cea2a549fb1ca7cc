package com.brivivel.android.app.adapters.guide.schedule;

import android.view.View;

import com.brivivel.android.app.model.features.items.Session;

/**
 * Click on a session row, reported to the adapter with the session and position it was bound with.
 */
final class SessionItemClickListener implements View.OnClickListener {

    private final BaseSessionsAdapter adapter;
    private final Session session;
    /**
     * Session and position as the row was bound; neither is looked up again on click.
     */
    private final int position;

    private SessionItemClickListener(BaseSessionsAdapter adapter, Session session, int position) {
        this.adapter = adapter;
        this.session = session;
        this.position = position;
    }

    public static View.OnClickListener of(BaseSessionsAdapter adapter, Session session, int position) {
        return new SessionItemClickListener(adapter, session, position);
    }

    @Override
    public void onClick(View v) {
        // Passes the clicked view on as well as the session and its position.
        adapter.onItemClicked(session, position, v);
    }
}
