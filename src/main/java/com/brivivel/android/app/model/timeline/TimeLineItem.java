package com.brivivel.android.app.model.timeline;

import com.brivivel.android.app.data.Identifiable;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

/**
 * One card of the timeline feed; the feed is sorted by getTimeStamp, newest first, and the adapter
 * picks the card layout by getTimeLineType.
 */
public interface TimeLineItem extends Identifiable {

    /**
     * Adding a value needs a card layout for it in the adapter.
     */
    enum EntryType {
        POST, PHOTO, PHOTO_GROUP, RECENT_ATTENDEES, QUICK_POLL, QUICK_POLL_RESULTS, QUICK_POLL_CONGRATS,
        QUICK_POLL_HIDDEN, ADVERTISEMENT
    }

    /**
     * Derived, not served, so both getters stay out of JSON.
     */
    @JsonIgnore
    Date getTimeStamp();

    @JsonIgnore
    EntryType getTimeLineType();
}
