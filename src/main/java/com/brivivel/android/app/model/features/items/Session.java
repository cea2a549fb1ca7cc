/*
 * One schedule session as parsed. Start and end times arrive as strings, are parsed into Joda
 * LocalDateTime and are written back through toString. The zone, the feature fields and the
 * resolved tracks are ignored by JSON and set later through plain fields and setTrackList.
 */
package com.brivivel.android.app.model.features.items;

import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.data.Prioritizable;
import com.brivivel.android.app.model.briefcase.notes.Taggable;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

import java.util.Collections;
import java.util.List;

/**
 * A session of a schedule. Times are local to the schedule's zone; the feature fills in the zone,
 * its own id and name, and resolves the track ids after parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Session extends Taggable implements Bookmarkable, GuideItem, SearchableItem, Prioritizable {

    public String title;
    public String location;
    public String description;
    @JsonSerialize(using = ToStringSerializer.class)
    public LocalDateTime startTime;
    @JsonSerialize(using = ToStringSerializer.class)
    public LocalDateTime endTime;
    public int priority;
    /**
     * Track ids as served.
     */
    public List<String> track;
    /** Ids of the speakers of the session. */
    public List<String> speakers = Collections.emptyList();
    /**
     * No default, so files is null when the JSON omits it, unlike speakers.
     */
    public List<SessionFile> files;

    @JsonIgnore
    public DateTimeZone zoneId;
    @JsonIgnore
    public String featureId;
    @JsonIgnore
    public String featureName;
    /**
     * Resolved tracks, empty until setTrackList is called; the field is private, so only that
     * setter changes it.
     */
    @JsonIgnore
    private List<Track> trackList = Collections.emptyList();

    /**
     * Times come as "yyyy-MM-ddTHH:mm[:ss]".
     */
    @JsonProperty("startTime")
    void setStartTime(String startTime) {
        // Example: "2016-05-01T09:30" gives 09:30 on that day with no zone attached; zoneId is
        // needed to turn it into an instant.
        this.startTime = LocalDateTime.parse(startTime);
    }

    @JsonProperty("endTime")
    void setEndTime(String endTime) {
        this.endTime = LocalDateTime.parse(endTime);
    }

    /**
     * Looks at the served ids, not trackList, so it is true even before the tracks are resolved.
     */
    public boolean hasTracks() {
        return track != null && !track.isEmpty();
    }

    public List<Track> getTrackList() {
        return trackList;
    }

    public void setTrackList(List<Track> trackList) {
        this.trackList = trackList;
    }

    @Override
    public String getFeatureId() {
        return featureId;
    }

    @Override
    public String getType() {
        // Inherited from Taggable, where Jackson keeps the served type value.
        return type;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public String getName() {
        return title;
    }

    @Override
    public String getSearchText() {
        // Search covers title, location and description; speakers and tracks are not included.
        return Texts.join(title, location, description);
    }

    /**
     * A file attached to a session.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SessionFile implements Prioritizable {
        public String name;
        public String url;
        /**
         * Files are ordered and named through Prioritizable, like the other items.
         */
        public int priority;

        @Override
        public int getPriority() {
            return priority;
        }

        @Override
        public String getName() {
            return name;
        }
    }
}
