/*
 * Supplier that builds a session row from the ProfileSession captured at creation, calling the
 * adapter's static getSessionRow only when call runs.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.profile.ProfileSession;

import rx.functions.Func0;

final class ProfileSessionCallable implements Func0 {
    private final ProfileSession session;

    private ProfileSessionCallable(final ProfileSession session) {
        super();
        this.session = session;
    }

    public static Func0 create(final ProfileSession session) {
        return new ProfileSessionCallable(session);
    }

    @Override
    public Object call() {
        // Each call runs getSessionRow again, and nothing is cached between calls.
        return DevicesManageFragment.ProfileSessionsAdapter.getSessionRow(session);
    }
}
