/*
 * One schedule day: the date arrives as a string and is parsed into a Joda LocalDate, then written
 * back through toString in the same ISO form. Its sessions are the items it exposes.
 */
package com.brivivel.android.app.model.features.items;

import com.brivivel.android.app.model.features.HasItems;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import org.joda.time.LocalDate;

import java.util.Collections;
import java.util.List;

/**
 * A day of a schedule with its sessions.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Day implements HasItems<Session> {

    public String id;
    @JsonSerialize(using = ToStringSerializer.class)
    public LocalDate date;
    /**
     * Empty by default, so getItems returns a list when the JSON has no sessions.
     */
    public List<Session> sessions = Collections.emptyList();

    /**
     * The date comes as "yyyy-MM-dd".
     */
    @JsonProperty("date")
    void setDate(String date) {
        this.date = LocalDate.parse(date);
    }

    @Override
    public List<Session> getItems() {
        return sessions;
    }
}
