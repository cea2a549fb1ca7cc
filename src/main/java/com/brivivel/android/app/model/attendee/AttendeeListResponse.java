package com.brivivel.android.app.model.attendee;

import java.util.List;

/**
 * A list of attendees.
 */
public class AttendeeListResponse {

    /**
     * Null when the response carries no items.
     */
    public List<Attendee> items;
}
