package com.brivivel.android.app.model;

/**
 * Eventbrite ticketing of an event or app: the Eventbrite event id and what it is used for.
 */
public class Ticketing {

    /**
     * The Eventbrite event id, not this app's event id.
     */
    public String eventId;
    public boolean settingsSellTickets;
    public boolean settingsRequireLogin;
}
