package com.brivivel.android.app.model.ads;

import com.brivivel.android.app.model.Hidden;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.Date;

/**
 * Sponsor advertisement shown in the timeline. The type is "ads.sponsor", "ads.session", ...;
 * publish is "now" or "scheduled" (then scheduledAt.time applies).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Advertisement implements TimeLineItem {

    public String id;
    public String rev;
    public String type;
    public String targetId;
    public String publish;
    public Scheduled scheduledAt;
    public Date createdAt;
    public Hidden hidden;
    public Attrs attrs;
    public Entities entities;

    @Override
    public String getId() {
        return id;
    }

    /**
     * Scheduled ads count from their publishing time, the others from their creation.
     */
    @Override
    @JsonIgnore
    public Date getTimeStamp() {
        // "now" wins even if scheduledAt is set. A scheduled ad without scheduledAt falls back to
        // createdAt.
        return "now".equals(publish) || scheduledAt == null ? createdAt : scheduledAt.time;
    }

    @Override
    @JsonIgnore
    public EntryType getTimeLineType() {
        return EntryType.ADVERTISEMENT;
    }

    public static class Scheduled {
        public Date time;
    }

    /**
     * Unknown server fields are skipped instead of failing the read.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Attrs {
        public String text;
        public String image;
        public String sessionId;
        /**
         * session is neither read from nor written to JSON; only sessionId is.
         */
        @JsonIgnore
        public Session session;
    }

    /**
     * defaultTargetNode is the target as sent with the ad; target is resolved from it or from the
     * app config.
     */
    public static class Entities {
        /**
         * target is kept out of JSON; only defaultTargetNode is read.
         */
        @JsonIgnore
        public AdsTarget target;
        public JsonNode defaultTargetNode;
    }
}
