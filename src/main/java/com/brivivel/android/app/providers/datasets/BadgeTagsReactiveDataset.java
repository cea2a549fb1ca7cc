/*
 * Keeps the hub's badge tag list cached under "badge_tags", and refreshes it with a badge.tags
 * call through SocialProvider.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.model.profile.tags.BadgeTag;
import com.brivivel.android.app.providers.ReactivePersistenceEngine;
import com.brivivel.android.app.providers.SocialProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The hub's badge tags.
 */
@AppStageScope
public class BadgeTagsReactiveDataset extends ReactiveDataset<List<BadgeTag>> {

    @Inject
    public BadgeTagsReactiveDataset(ReactivePersistenceEngine engine, ObjectMapper mapper, SocialProvider socialProvider) {
        // The value is typed as an ArrayList of BadgeTag for the engine. The lambda ignores the
        // previous list and the argument, so an update swaps in the server's full list rather than
        // merging into it.
        super(engine, "badge_tags", mapper.getTypeFactory().constructCollectionType(ArrayList.class, BadgeTag.class),
                (last, arg) -> socialProvider.badgeTags());
    }
}
