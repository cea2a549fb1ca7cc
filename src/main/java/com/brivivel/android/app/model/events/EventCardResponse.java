package com.brivivel.android.app.model.events;

/**
 * Answer for one event card: code 200 with the card, or 304 when the version sent is current.
 */
public class EventCardResponse {

    /**
     * 200 comes with data; 304 means the card sent is current.
     */
    public int code;
    public EventCard data;
}
