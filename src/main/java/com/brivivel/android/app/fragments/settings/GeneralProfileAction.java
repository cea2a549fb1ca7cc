/*
 * Rx callback that casts each emitted value to Profile and passes it to the general settings
 * fragment's bindProfile.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Action1;

final class GeneralProfileAction implements Action1 {
    private final GeneralSettingsFragment fragment;

    private GeneralProfileAction(final GeneralSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public static Action1 create(final GeneralSettingsFragment fragment) {
        return new GeneralProfileAction(fragment);
    }

    @Override
    public void call(final Object object) {
        // A value of any other type throws ClassCastException before bindProfile runs.
        fragment.bindProfile(((Profile) object));
    }
}
