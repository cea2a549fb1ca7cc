/*
 * Func0 bound to a SessionPollsFragment that calls its loadPolls on each invocation and returns
 * the result.
 */
package com.brivivel.android.app.fragments.schedule;

import rx.functions.Func0;

final class SessionPollsSupplier implements Func0 {
    private final SessionPollsFragment fragment;

    private SessionPollsSupplier(SessionPollsFragment fragment) {
        this.fragment = fragment;
    }

    public static Func0 create(SessionPollsFragment fragment) {
        return new SessionPollsSupplier(fragment);
    }

    @Override
    public Object call() {
        return fragment.loadPolls();
    }
}
