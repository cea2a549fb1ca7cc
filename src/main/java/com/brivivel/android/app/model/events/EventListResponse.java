package com.brivivel.android.app.model.events;

import java.util.List;

/**
 * The events of the app.
 */
public class EventListResponse {

    /**
     * Null when the JSON has no items field.
     */
    public List<Event> items;
}
