/*
 * Row click listener that binds one ProfileSession to the sessions adapter and forwards both the
 * session and the clicked view to the adapter's onSessionClick.
 */
package com.brivivel.android.app.fragments.settings;

import android.view.View;

import com.brivivel.android.app.model.profile.ProfileSession;

final class ProfileSessionClickListener implements View.OnClickListener {
    private final DevicesManageFragment.ProfileSessionsAdapter adapter;
    private final ProfileSession session;

    private ProfileSessionClickListener(final DevicesManageFragment.ProfileSessionsAdapter adapter, final ProfileSession session) {
        super();
        this.adapter = adapter;
        // The session and the adapter are fixed at creation, so a listener left on a view that now
        // shows another row would still report this session.
        this.session = session;
    }

    public static View.OnClickListener create(final DevicesManageFragment.ProfileSessionsAdapter adapter, final ProfileSession session) {
        return new ProfileSessionClickListener(adapter, session);
    }

    @Override
    public void onClick(final View v) {
        adapter.onSessionClick(session, v);
    }
}
