/*
 * Keeps the user's badge cached under the key "my_badge", and refreshes it with a badge.fetch call
 * through SocialProvider.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.providers.ReactivePersistenceEngine;
import com.brivivel.android.app.providers.SocialProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Inject;

/**
 * The user's own badge.
 */
@AppStageScope
public class BadgeReactiveDataset extends ReactiveDataset<Badge> {

    @Inject
    public BadgeReactiveDataset(ReactivePersistenceEngine engine, ObjectMapper mapper, SocialProvider socialProvider) {
        // The fetch ignores the last value and the argument, so each update replaces the whole
        // badge with the server's copy.
        super(engine, "my_badge", mapper.constructType(Badge.class),
                (last, arg) -> socialProvider.badgeFetch());
    }
}
