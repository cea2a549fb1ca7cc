package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.profile.ProfileSession;

import rx.functions.Action1;

/**
 * Binds one session so the static revokeSession receives it together with the emitted rx.Notification
 * value.
 */
final class ProfileSessionRevokeAction implements Action1 {
    private final ProfileSession session;

    private ProfileSessionRevokeAction(final ProfileSession session) {
        super();
        this.session = session;
    }

    public static Action1 create(final ProfileSession session) {
        return new ProfileSessionRevokeAction(session);
    }

    @Override
    public void call(final Object object) {
        DevicesManageFragment.revokeSession(this.session, ((rx.Notification) object));
    }
}
