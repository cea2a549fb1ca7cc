/*
 * Notification read from JSON with unknown fields ignored; getId exposes its id through
 * Identifiable, and getEvent gives the id of the event it was sent within.
 */
package com.brivivel.android.app.model.notifications;

import com.brivivel.android.app.data.Identifiable;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

/**
 * A notification sent to the person within an event.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Notification implements Identifiable {

    public String id;
    public String event;
    public String text;
    public Date createdAt;

    @Override
    public String getId() {
        return id;
    }

    public String getEvent() {
        return event;
    }
}
