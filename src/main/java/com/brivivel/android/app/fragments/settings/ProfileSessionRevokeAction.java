package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.profile.ProfileSession;

import rx.c.b_2;

/**
 * Binds one session so the static revokeSession receives it together with the emitted rx.a_2
 * value.
 */
final class ProfileSessionRevokeAction implements b_2 {
    private final ProfileSession session;

    private ProfileSessionRevokeAction(final ProfileSession session) {
        super();
        this.session = session;
    }

    public static b_2 create(final ProfileSession session) {
        return new ProfileSessionRevokeAction(session);
    }

    @Override
    public void call(final Object object) {
        DevicesManageFragment.revokeSession(this.session, ((rx.a_2) object));
    }
}
