/*
 * Keeps the signed-in profile cached under "profile", and refreshes it with profile.fetch.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.providers.ReactivePersistenceEngine;
import com.brivivel.android.app.providers.SocialProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Inject;

/**
 * The signed-in user's profile.
 */
@AppStageScope
public class ProfileReactiveDataset extends ReactiveDataset<Profile> {

    @Inject
    public ProfileReactiveDataset(ReactivePersistenceEngine engine, ObjectMapper mapper, SocialProvider socialProvider) {
        // Each update replaces the stored profile whole and ignores the last value. Subscribers to
        // getUpdates receive the cached profile first, then each newly fetched one.
        super(engine, "profile", mapper.constructType(Profile.class),
                (last, arg) -> socialProvider.profileFetch());
    }
}
