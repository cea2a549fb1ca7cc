/*
 * Click listener bound to one BadgeTag and one ProfileTagsFragment that calls onTagClicked with
 * that tag and the clicked view; the tag is fixed at creation, so each tag badge needs its own
 * listener.
 */
package com.brivivel.android.app.fragments.profiles;

import android.view.View;

import com.brivivel.android.app.model.profile.tags.BadgeTag;

final class TagsBadgeClickListener implements View.OnClickListener {

    private final ProfileTagsFragment fragment;
    private final BadgeTag tag;

    private TagsBadgeClickListener(ProfileTagsFragment fragment,
                                   BadgeTag tag) {

        this.fragment = fragment;
        this.tag = tag;
    }

    @Override public void onClick(View v) {

        fragment.onTagClicked(tag, v);
    }

    public static View.OnClickListener create(ProfileTagsFragment fragment,
                                       BadgeTag tag) {

        return new TagsBadgeClickListener(fragment, tag);
    }
}
