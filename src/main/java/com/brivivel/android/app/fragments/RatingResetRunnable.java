/*
 * Runnable that calls the fragment's resetRating when run, so a reset can be posted or scheduled
 * as a task.
 */
package com.brivivel.android.app.fragments;

final class RatingResetRunnable implements Runnable {

    private final RatingFragment fragment;

    private RatingResetRunnable(RatingFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(RatingFragment fragment) {
        return new RatingResetRunnable(fragment);
    }

    @Override
    public void run() {
        fragment.resetRating();
    }
}
