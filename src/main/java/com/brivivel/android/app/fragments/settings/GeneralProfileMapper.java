/*
 * Stateless mapping step that casts each emitted value to Profile and emits what the static
 * GeneralSettingsFragment.mapProfile returns; one shared instance serves all uses.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Func1;

final class GeneralProfileMapper implements Func1 {
    private static final GeneralProfileMapper instance = new GeneralProfileMapper();

    private GeneralProfileMapper() {
        super();
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(final Object object) {
        return GeneralSettingsFragment.mapProfile(((Profile) object));
    }
}
