/*
 * Click listener bound to one FailedAction that calls the static
 * TimeLineFragment.onFailedActionClicked with that action and the clicked view.
 */
package com.brivivel.android.app.fragments;

import android.view.View;

import com.brivivel.android.app.providers.timeline.FailedAction;

final class TimeLineFailedActionClickListener implements View.OnClickListener {

    /**
     * Fixed at creation, so each failed action needs its own listener.
     */
    private final FailedAction action;

    private TimeLineFailedActionClickListener(FailedAction action) {
        this.action = action;
    }

    public static View.OnClickListener create(FailedAction action) {
        return new TimeLineFailedActionClickListener(action);
    }

    @Override
    public void onClick(View v) {
        TimeLineFragment.onFailedActionClicked(action, v);
    }
}
