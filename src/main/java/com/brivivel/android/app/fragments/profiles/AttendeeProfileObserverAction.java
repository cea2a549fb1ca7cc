/*
 * Builds a no-argument callback that calls the fragment's unregisterObserver with one
 * DataSetObserver; both are captured at creation, so each call removes exactly the observer the
 * action was built with, however late it runs.
 */
package com.brivivel.android.app.fragments.profiles;

import android.database.DataSetObserver;

final class AttendeeProfileObserverAction implements rx.functions.Action0 {

    private final AttendeeProfileFragment fragment;
    private final DataSetObserver observer;

    private AttendeeProfileObserverAction(AttendeeProfileFragment fragment, DataSetObserver observer) {
        this.fragment = fragment;
        this.observer = observer;
    }

    @Override public void call() {
        fragment.unregisterObserver(observer);
    }

    public static rx.functions.Action0 create(AttendeeProfileFragment fragment, DataSetObserver observer) {

        return new AttendeeProfileObserverAction(fragment, observer);
    }
}
