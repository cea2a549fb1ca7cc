/*
 * Func1 bound to a SessionPollsFragment that treats its input as a trigger and returns the
 * fragment's refresh result.
 */
package com.brivivel.android.app.fragments.schedule;

import rx.functions.Func1;

final class SessionPollsRefreshFunc implements Func1 {
    private final SessionPollsFragment fragment;

    private SessionPollsRefreshFunc(SessionPollsFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(SessionPollsFragment fragment) {
        return new SessionPollsRefreshFunc(fragment);
    }

    @Override
    public Object call(Object nullVoid) {
        // The cast to Void succeeds only for null, the sole Void value.
        return fragment.refresh((Void) nullVoid);
    }
}
