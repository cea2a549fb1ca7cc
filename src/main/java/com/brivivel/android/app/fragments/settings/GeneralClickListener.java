/*
 * View click listener that forwards the clicked view to the general settings fragment's
 * onAddEmailClick; it holds only the fragment reference.
 */
package com.brivivel.android.app.fragments.settings;

import android.view.View;

final class GeneralClickListener implements View.OnClickListener {
    private final GeneralSettingsFragment fragment;

    private GeneralClickListener(final GeneralSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Builds a new listener per call, because the constructor is private.
     */
    public static View.OnClickListener create(final GeneralSettingsFragment fragment) {
        return new GeneralClickListener(fragment);
    }

    @Override
    public void onClick(final View v) {
        fragment.onAddEmailClick(v);
    }
}
