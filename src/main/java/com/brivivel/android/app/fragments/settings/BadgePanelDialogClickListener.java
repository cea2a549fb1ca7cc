/*
 * Adapts a dialog button click into a call on the event-badge fragment. It also passes the panel
 * fragment captured when this listener was built, so the fragment receives the dialog, the button
 * index and that panel together.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.DialogInterface;

final class BadgePanelDialogClickListener implements DialogInterface.OnClickListener {
    private final EventBadgeSettingsFragment eventFragment;
    private final BadgePanelFragment panelFragment;

    private BadgePanelDialogClickListener(final EventBadgeSettingsFragment eventFragment, final BadgePanelFragment panelFragment) {
        super();
        this.eventFragment = eventFragment;
        this.panelFragment = panelFragment;
    }

    /**
     * The constructor is private, so this factory is the outside way to get one; each call builds
     * a new listener.
     */
    public static DialogInterface.OnClickListener create(final EventBadgeSettingsFragment eventFragment, final BadgePanelFragment panelFragment) {
        return new BadgePanelDialogClickListener(eventFragment, panelFragment);
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        eventFragment.onSaveConfirmed(panelFragment, dialog, which);
    }
}
