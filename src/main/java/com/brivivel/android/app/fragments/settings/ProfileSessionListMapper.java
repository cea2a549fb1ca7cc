package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.profile.ProfileSessionListResponse;

import rx.c.e_2;

/**
 * Maps a ProfileSessionListResponse through the fragment's mapSessionList; any other input type
 * fails the cast with ClassCastException.
 */
final class ProfileSessionListMapper implements e_2 {
    private final DevicesManageFragment fragment;

    private ProfileSessionListMapper(final DevicesManageFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public static e_2 create(final DevicesManageFragment fragment) {
        return new ProfileSessionListMapper(fragment);
    }

    @Override
    public Object call(final Object object) {
        return fragment.mapSessionList(((ProfileSessionListResponse) object));
    }
}
