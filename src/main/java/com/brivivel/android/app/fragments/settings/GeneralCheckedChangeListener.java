/*
 * Toggle listener that forwards each checked-state change, together with the button that changed,
 * to the general settings fragment's onPrivateMessagesChecked.
 */
package com.brivivel.android.app.fragments.settings;

import android.widget.CompoundButton;

final class GeneralCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final GeneralSettingsFragment fragment;

    private GeneralCheckedChangeListener(final GeneralSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public static CompoundButton.OnCheckedChangeListener create(final GeneralSettingsFragment fragment) {
        return new GeneralCheckedChangeListener(fragment);
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // Runs on every change of checked state, including changes made from code, so the fragment
        // also receives programmatic toggles.
        fragment.onPrivateMessagesChecked(buttonView, isChecked);
    }
}
