/*
 * Dialog button listener that forwards the dialog and button index to the fragment's
 * onEventbriteLoginClick; it keeps no state beyond the fragment reference.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.DialogInterface;

final class EventBadgeDialogClickListener implements DialogInterface.OnClickListener {
    private final EventBadgeSettingsFragment fragment;

    private EventBadgeDialogClickListener(final EventBadgeSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Each call builds a new listener; with the constructor private, this is the entry point from
     * outside the class.
     */
    public static DialogInterface.OnClickListener create(final EventBadgeSettingsFragment fragment) {
        return new EventBadgeDialogClickListener(fragment);
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        fragment.onEventbriteLoginClick(dialog, which);
    }
}
