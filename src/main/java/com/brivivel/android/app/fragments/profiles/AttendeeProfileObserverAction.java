package com.brivivel.android.app.fragments.profiles;

import android.database.DataSetObserver;

/**
 * No-argument action that unregisters the observer captured at creation, meant for teardown.
 */
final class AttendeeProfileObserverAction implements rx.c.a_2 {

    private final AttendeeProfileFragment fragment;
    private final DataSetObserver observer;

    private AttendeeProfileObserverAction(AttendeeProfileFragment fragment, DataSetObserver observer) {
        this.fragment = fragment;
        this.observer = observer;
    }

    @Override public void a() {
        // Must receive the same observer instance that was registered, or the unregister finds
        // nothing.
        fragment.unregisterObserver(observer);
    }

    public static rx.c.a_2 create(AttendeeProfileFragment fragment, DataSetObserver observer) {

        return new AttendeeProfileObserverAction(fragment, observer);
    }
}
