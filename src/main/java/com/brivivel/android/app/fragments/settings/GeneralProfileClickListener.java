/*
 * View click listener that pairs a click with the Profile fixed at creation and forwards both to
 * the fragment's onEditEmailPasswdClick.
 */
package com.brivivel.android.app.fragments.settings;

import android.view.View;

import com.brivivel.android.app.model.profile.Profile;

final class GeneralProfileClickListener implements View.OnClickListener {
    private final GeneralSettingsFragment fragment;
    private final Profile profile;

    private GeneralProfileClickListener(final GeneralSettingsFragment fragment, final Profile profile) {
        super();
        this.fragment = fragment;
        // Because the profile is captured here, every click reports this same Profile object,
        // whatever the fragment holds later.
        this.profile = profile;
    }

    public static View.OnClickListener create(final GeneralSettingsFragment fragment, final Profile profile) {
        return new GeneralProfileClickListener(fragment, profile);
    }

    @Override
    public void onClick(final View v) {
        fragment.onEditEmailPasswdClick(this.profile, v);
    }
}
