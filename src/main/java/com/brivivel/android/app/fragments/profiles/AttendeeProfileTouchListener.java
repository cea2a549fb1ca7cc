/*
 * Adapts the fragment's onPagerTouch to View.OnTouchListener and returns its boolean unchanged;
 * under Android touch dispatch, true marks the event consumed so the view's own handling is
 * skipped.
 */
package com.brivivel.android.app.fragments.profiles;

import android.view.MotionEvent;
import android.view.View;

final class AttendeeProfileTouchListener implements View.OnTouchListener {

    private final AttendeeProfileFragment fragment;

    private AttendeeProfileTouchListener(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override public boolean onTouch(View view, MotionEvent motionEvent) {
        return fragment.onPagerTouch(view, motionEvent);
    }

    public static View.OnTouchListener create(AttendeeProfileFragment fragment) {

        return new AttendeeProfileTouchListener(fragment);
    }
}
