/*
 * Action1 bound to one SessionPollsFragment that casts each emitted value to an RxJava
 * Notification and passes it to handleResult. One handler thus receives values, errors and
 * completion alike.
 */
package com.brivivel.android.app.fragments.schedule;

import rx.Notification;
import rx.functions.Action1;

final class SessionPollsResultAction implements Action1 {
    private final SessionPollsFragment fragment;

    private SessionPollsResultAction(SessionPollsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(SessionPollsFragment fragment) {
        return new SessionPollsResultAction(fragment);
    }

    @Override
    public void call(Object update) {
        fragment.handleResult((Notification) update);
    }
}
