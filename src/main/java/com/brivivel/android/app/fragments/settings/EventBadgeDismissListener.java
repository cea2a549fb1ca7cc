/*
 * Dialog button listener that forwards the dialog and button index to the fragment's onLeaveClick,
 * so the fragment decides what leaving does.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.DialogInterface;

final class EventBadgeDismissListener implements DialogInterface.OnClickListener {
    private final EventBadgeSettingsFragment fragment;

    private EventBadgeDismissListener(final EventBadgeSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Builds a new listener on each call, tied to the given fragment instance.
     */
    public static DialogInterface.OnClickListener create(final EventBadgeSettingsFragment fragment) {
        return new EventBadgeDismissListener(fragment);
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        fragment.onLeaveClick(dialog, which);
    }
}
