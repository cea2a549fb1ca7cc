package com.brivivel.android.app.model.events;

import android.text.TextUtils;

import com.brivivel.android.app.model.Icon;
import com.brivivel.android.app.model.Ticketing;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import org.joda.time.LocalDate;

import java.util.Date;

/**
 * What the event card shows. startDate and endDate are ISO dates ("2016-05-01"). Check-in opens
 * and closes at startCheckinsDate / endCheckinsDate when startCheckins / endCheckins is "date".
 * visibility "protected" asks for eventCode first. version grows with each change of the card.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EventCard {

    public int version;
    public String name;
    public String about;
    public Icon icon;
    /**
     * Written back through toString as "yyyy-MM-dd", the same form setStartDate parses.
     */
    @JsonSerialize(using = ToStringSerializer.class)
    public LocalDate startDate;
    @JsonSerialize(using = ToStringSerializer.class)
    public LocalDate endDate;
    public String venue;
    public String address;
    public double lat;
    public double lng;
    public String visibility;
    public String eventCode;
    public String startCheckins;
    public Date startCheckinsDate;
    public String endCheckins;
    public Date endCheckinsDate;
    public Ticketing ticketing;
    public String buttonTitle;
    public String buttonLink;

    @JsonSetter("startDate")
    void setStartDate(String date) {
        // LocalDate.parse takes ISO dates like "2016-05-01"; a malformed string throws rather than
        // giving null.
        startDate = date == null ? null : LocalDate.parse(date);
    }

    @JsonSetter("endDate")
    void setEndDate(String date) {
        endDate = date == null ? null : LocalDate.parse(date);
    }

    public boolean hasEventbrite() {
        // Eventbrite tickets need both a ticketing block and a non-empty eventId.
        return ticketing != null && !TextUtils.isEmpty(ticketing.eventId);
    }

    public boolean hasCustomTicketing() {
        // Only the link counts; buttonTitle is not looked at.
        return !TextUtils.isEmpty(buttonLink);
    }
}
