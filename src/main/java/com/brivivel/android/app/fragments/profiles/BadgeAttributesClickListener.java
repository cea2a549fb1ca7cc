/*
 * Click listener bound to one BadgeAttributes value; on each click it passes that value and the
 * clicked View to the static ProfileContactsFragment.onBadgeAttributesClick, holding no fragment
 * instance, only the attributes.
 */
package com.brivivel.android.app.fragments.profiles;

import android.view.View;

import com.brivivel.android.app.model.profile.BadgeAttributes;

final class BadgeAttributesClickListener implements View.OnClickListener {
    private final BadgeAttributes attributes;

    private BadgeAttributesClickListener(BadgeAttributes attributes) {
        this.attributes = attributes;
    }

    public static View.OnClickListener create(BadgeAttributes attributes) {
        return new BadgeAttributesClickListener(attributes);
    }

    @Override
    public void onClick(View view) {
        ProfileContactsFragment.onBadgeAttributesClick(attributes, view);
    }

}
