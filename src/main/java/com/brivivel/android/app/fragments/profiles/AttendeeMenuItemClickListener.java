/*
 * Toolbar menu listener that hands every clicked MenuItem to onToolbarMenuItemClick on the
 * fragment it was created for, returning that fragment's boolean, which Toolbar reads as whether
 * the click was handled.
 */
package com.brivivel.android.app.fragments.profiles;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

final class AttendeeMenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    private final AttendeeProfileFragment fragment;

    private AttendeeMenuItemClickListener(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static Toolbar.OnMenuItemClickListener create(AttendeeProfileFragment fragment) {
        return new AttendeeMenuItemClickListener(fragment);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return fragment.onToolbarMenuItemClick(item);
    }

}
