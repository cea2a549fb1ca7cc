/*
 * Connects a SwipeRefreshLayout pull-to-refresh gesture to refresh on the AttendeeProfileFragment
 * given to create; it holds nothing but that fragment reference and adds no logic of its own.
 */
package com.brivivel.android.app.fragments.profiles;

import android.support.v4.widget.SwipeRefreshLayout;

final class AttendeeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final AttendeeProfileFragment fragment;

    private AttendeeRefreshListener(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(AttendeeProfileFragment fragment) {
        return new AttendeeRefreshListener(fragment);
    }

    @Override
    public void onRefresh() {
        fragment.refresh();
    }

}
