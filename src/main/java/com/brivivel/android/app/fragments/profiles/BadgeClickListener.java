/*
 * Click listener bound to one BadgeAttributes value that calls the static
 * ProfileContactsFragment.onBadgeClicked with it and the clicked view; it references no fragment
 * instance, only the attributes captured at creation.
 */
package com.brivivel.android.app.fragments.profiles;

import android.view.View;

import com.brivivel.android.app.model.profile.BadgeAttributes;

final class BadgeClickListener implements View.OnClickListener {

    private final BadgeAttributes attributes;

    private BadgeClickListener(BadgeAttributes attributes) {
        this.attributes = attributes;
    }

    @Override public void onClick(View v) {
        ProfileContactsFragment.onBadgeClicked(attributes, v);
    }

    public static View.OnClickListener create(BadgeAttributes attributes) {

        return new BadgeClickListener(attributes);
    }
}
