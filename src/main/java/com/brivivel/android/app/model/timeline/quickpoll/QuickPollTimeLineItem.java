package com.brivivel.android.app.model.timeline.quickpoll;

import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

/**
 * Timeline card of a quick poll. Once voted, a public poll shows its results; a non-public one
 * shows a thank-you only for a vote made in this run (votedAt set) and is hidden after that.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QuickPollTimeLineItem implements TimeLineItem {

    public QuickPollEntry entry;

    @Override
    public String getId() {
        return entry.id;
    }

    @Override
    public Date getTimeStamp() {
        return entry.createdAt;
    }

    @Override
    public EntryType getTimeLineType() {
        // Order matters. An unvoted poll always asks. For example, voted 2, isPublic false and
        // votedAt 0 give QUICK_POLL_HIDDEN.
        if (entry.voted == 0) {
            return EntryType.QUICK_POLL;
        }
        if (entry.isPublic) {
            return EntryType.QUICK_POLL_RESULTS;
        }
        return entry.votedAt > 0 ? EntryType.QUICK_POLL_CONGRATS : EntryType.QUICK_POLL_HIDDEN;
    }
}
