/*
 * Fixes a Profile at creation and returns Utils.resultProfile of it whenever call() is invoked, so
 * that step runs lazily and again on each call.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Func0;

final class ProfileResultSupplier implements Func0 {
    private final Profile profile;

    private ProfileResultSupplier(Profile profile) {
        this.profile = profile;
    }

    public static Func0 create(Profile profile) {
        return new ProfileResultSupplier(profile);
    }

    @Override
    public Object call() {
        return Utils.resultProfile(profile);
    }
}
