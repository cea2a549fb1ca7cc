/*
 * Stateless Action1 singleton that casts each value to Throwable and passes it to the static
 * SessionPollsFragment.handleError.
 */
package com.brivivel.android.app.fragments.schedule;

import rx.functions.Action1;

final class SessionPollsErrorAction implements Action1 {
    private static final SessionPollsErrorAction INSTANCE = new SessionPollsErrorAction();

    private SessionPollsErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        SessionPollsFragment.handleError((Throwable) error);
    }
}
