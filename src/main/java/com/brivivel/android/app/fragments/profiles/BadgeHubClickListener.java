/*
 * On click, calls the ProfileContactsFragment's exportVCard with the BadgeAttributes and
 * HubSettings captured at creation plus the clicked view. All three values are fixed when the
 * listener is built, so settings replaced later are not seen until a new listener is created.
 */
package com.brivivel.android.app.fragments.profiles;

import android.view.View;

import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.requestademo.HubSettings;

final class BadgeHubClickListener implements View.OnClickListener {

    private final ProfileContactsFragment fragment;
    private final BadgeAttributes attributes;
    private final HubSettings settings;

    private BadgeHubClickListener(ProfileContactsFragment fragment,
                                  BadgeAttributes attributes,
                                  HubSettings settings) {

        this.fragment = fragment;
        this.attributes = attributes;
        this.settings = settings;
    }

    @Override public void onClick(View v) {
        fragment.exportVCard(attributes, settings, v);
    }

    public static View.OnClickListener create(ProfileContactsFragment fragment,
                                       BadgeAttributes attributes,
                                       HubSettings settings) {

        return new BadgeHubClickListener(fragment, attributes, settings);
    }
}
