/*
 * Keeps the timeline's quick polls cached under "timeline_polls". Updates call poll.list with no
 * session, while SocialProvider.sessionPolls uses the same method for one session's polls.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;
import com.brivivel.android.app.providers.ReactivePersistenceEngine;
import com.brivivel.android.app.providers.SocialProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The quick polls shown in the timeline.
 */
@AppStageScope
public class TimelinePollsReactiveDataset extends ReactiveDataset<List<QuickPollTimeLineItem>> {

    @Inject
    public TimelinePollsReactiveDataset(ReactivePersistenceEngine engine, ObjectMapper mapper, SocialProvider socialProvider) {
        // The value is stored as an ArrayList of QuickPollTimeLineItem. The fetch ignores the
        // previous list, so each update replaces it in full.
        super(engine, "timeline_polls", mapper.getTypeFactory().constructCollectionType(ArrayList.class, QuickPollTimeLineItem.class),
                (last, arg) -> socialProvider.timelinePolls());
    }
}
