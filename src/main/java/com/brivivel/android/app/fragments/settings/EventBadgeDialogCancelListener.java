/*
 * Dialog button listener that forwards the dialog and the pressed button index to the fragment's
 * onDiscardClick, leaving the meaning of the button to the fragment.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.DialogInterface;

final class EventBadgeDialogCancelListener implements DialogInterface.OnClickListener {
    private final EventBadgeSettingsFragment fragment;

    private EventBadgeDialogCancelListener(final EventBadgeSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Each call returns a new listener bound to the given fragment.
     */
    public static DialogInterface.OnClickListener create(final EventBadgeSettingsFragment fragment) {
        return new EventBadgeDialogCancelListener(fragment);
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        fragment.onDiscardClick(dialog, which);
    }
}
