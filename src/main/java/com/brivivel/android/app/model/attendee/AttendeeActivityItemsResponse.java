/*
 * Holds one page of an attendee's timeline content as read from the response and exposes it
 * through Streamable as activity items.
 */
package com.brivivel.android.app.model.attendee;

import com.brivivel.android.app.data.Streamable;
import com.brivivel.android.app.model.AttendeeActivityItem;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of an attendee's timeline content; cursor is "0" on the last page.
 */
public class AttendeeActivityItemsResponse implements Streamable<AttendeeActivityItem> {

    public String cursor;
    public List<AbstractTimeLineContentItem> items;

    @Override
    public String getCursor() {
        return cursor;
    }

    @Override
    public List<AttendeeActivityItem> getItems() {
        // Returns a fresh list each call, so changes to the returned list do not reach the
        // response; a null items throws.
        return new ArrayList<AttendeeActivityItem>(items);
    }
}
