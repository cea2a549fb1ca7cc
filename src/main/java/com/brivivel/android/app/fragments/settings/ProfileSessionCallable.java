package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.profile.ProfileSession;

import rx.c.d_2;

/**
 * Deferred supplier: the session row is built only when call runs, not when this object is
 * created.
 */
final class ProfileSessionCallable implements d_2 {
    private final ProfileSession session;

    private ProfileSessionCallable(final ProfileSession session) {
        super();
        this.session = session;
    }

    public static d_2 create(final ProfileSession session) {
        return new ProfileSessionCallable(session);
    }

    @Override
    public Object call() {
        return DevicesManageFragment.ProfileSessionsAdapter.getSessionRow(session);
    }
}
