/*
 * Holds one chat message as read from JSON: id and rev identify the stored record, and entry
 * carries the sender and recipient badges, the time, the text and the event.
 */
package com.brivivel.android.app.model.chat;

import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.model.profile.Badge;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

/**
 * A chat message between two badges of an event.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Message implements Identifiable {

    public String id;
    public String rev;
    public Entry entry;

    @Override
    public String getId() {
        return id;
    }

    /**
     * Repeated here because the annotation on Message does not cover the nested class.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Entry {
        public Badge fromBadge;
        public Badge toBadge;
        public Date createdAt;
        public String text;
        public String event;
    }
}
