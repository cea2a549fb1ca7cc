package com.brivivel.android.app.model.timeline.recent;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.timeline.TimeLineItem;

import java.util.Date;
import java.util.List;

/**
 * Timeline card of recently joined attendees; when there are none, randomly picked attendees are
 * shown instead. It is stamped with its creation time, so it sorts to the top.
 */
public class RecentAttendeeItem implements TimeLineItem {

    private final List<Attendee> recent;
    private final List<Attendee> random;
    /**
     * Stamped at construction, so the newest-first sort puts the card above older items.
     */
    private final Date created = new Date();

    public RecentAttendeeItem(List<Attendee> recent, List<Attendee> random) {
        this.recent = recent;
        this.random = random;
    }

    public List<Attendee> getItems() {
        // Neither list may be null. When both are empty, the card gets an empty list.
        return recent.isEmpty() ? random : recent;
    }

    @Override
    public String getId() {
        // A fixed id, so there is one such card per feed.
        return "recent_attendees";
    }

    @Override
    public Date getTimeStamp() {
        return created;
    }

    @Override
    public EntryType getTimeLineType() {
        return EntryType.RECENT_ATTENDEES;
    }
}
