/*
 * Runnable that calls runPendingUpdate on the fragment supplied to create, so that fragment's
 * pending update can be scheduled anywhere a Runnable is accepted.
 */
package com.brivivel.android.app.fragments.profiles;

final class AttendeeUpdateRunnable implements Runnable {
    private final AttendeeProfileFragment fragment;

    private AttendeeUpdateRunnable(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(AttendeeProfileFragment fragment) {
        return new AttendeeUpdateRunnable(fragment);
    }

    @Override
    public void run() {
        fragment.runPendingUpdate();
    }

}
