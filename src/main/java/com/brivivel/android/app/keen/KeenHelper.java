/*
 * Turns each report call into a collection name with name/value properties and logs it with Timber
 * at debug level. Each public method passes its collection and alternating names and values to
 * addEvent. addEvent puts the constructor's app and event ids first, then the pairs in the order
 * they were passed.
 */
package com.brivivel.android.app.keen;

import com.brivivel.android.app.model.ads.Advertisement;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollEntry;

import java.util.LinkedHashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Analytics: each report is written to the log as an event (a collection name and its properties,
 * tagged with the app and event). No outside analytics service is used.
 */
public class KeenHelper {

    private final String mAppId;
    private final String mEventId;

    public KeenHelper(String appId, String eventId) {
        mAppId = appId;
        mEventId = eventId;
    }

    public void reportObjectDetails(String featureId, String type, String id, String parentId, String source) {
        addEvent("object_details", "feature", featureId, "type", type, "id", id, "parent", parentId, "source", source);
    }

    public void reportAppSearch(String query) {
        addEvent("app_search", "query", query);
    }

    public void reportTagSearch(String tagId) {
        addEvent("tag_search", "tag", tagId);
    }

    public void reportCheckin(String eventId, boolean eventbrite) {
        // The boolean is boxed into the map and logged as true or false.
        addEvent("checkin", "checkin_event", eventId, "eventbrite", eventbrite);
    }

    public void reportViewTimeline() {
        addEvent("view_timeline");
    }

    public void reportViewContentScreenOf(String ownerId, String contentId) {
        addEvent("view_content", "owner", ownerId, "content", contentId);
    }

    public void reportViewActivityScreenOf(String attendeeId) {
        addEvent("view_activity", "attendee", attendeeId);
    }

    /**
     * poll must not be null; its id is read directly.
     */
    public void reportViewQuickPoll(QuickPollEntry poll) {
        addEvent("view_quick_poll", "poll", poll.id);
    }

    public void reportAdsView(Advertisement ad, String attendeeId) {
        addEvent("view_ad", "ad", ad.id, "attendee", attendeeId);
    }

    /**
     * The arguments must alternate a String name and a value. An odd count throws on the last
     * name, and a non-String name throws ClassCastException. A repeated name keeps the later
     * value; for example, ("id","a","id","b") logs id=b. The names app and event would overwrite
     * the ids.
     */
    private void addEvent(String collection, Object... namesAndValues) {
        Map<String, Object> properties = new LinkedHashMap<>();
        properties.put("app", mAppId);
        properties.put("event", mEventId);
        for (int i = 0; i < namesAndValues.length; i += 2) {
            properties.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        Timber.d("keen %s %s", collection, properties);
    }
}
