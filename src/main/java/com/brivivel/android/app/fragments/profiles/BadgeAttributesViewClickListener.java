/*
 * Click listener bound to one BadgeAttributes value that passes it and the clicked View to the
 * static onBadgeAttributesViewClick; it differs from BadgeAttributesClickListener only in which
 * static handler it targets.
 */
package com.brivivel.android.app.fragments.profiles;

import android.view.View;

import com.brivivel.android.app.model.profile.BadgeAttributes;

final class BadgeAttributesViewClickListener implements View.OnClickListener {
    private final BadgeAttributes attributes;

    private BadgeAttributesViewClickListener(BadgeAttributes attributes) {
        this.attributes = attributes;
    }

    public static View.OnClickListener create(BadgeAttributes attributes) {
        return new BadgeAttributesViewClickListener(attributes);
    }

    @Override
    public void onClick(View view) {
        ProfileContactsFragment.onBadgeAttributesViewClick(attributes, view);
    }

}
