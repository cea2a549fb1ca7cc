package com.brivivel.android.app.model.events;

import com.brivivel.android.app.model.attendee.Attendee;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * An event as listed for the signed-in person: whether it is unlocked (access), whether the person
 * joined it (attended) and the person's attendee record there.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Event {

    /**
     * Unknown JSON fields are ignored, so new server fields do not break parsing.
     */
    public String id;
    public boolean access;
    public boolean attended;
    public Attendee attendee;
}
