/*
 * Base of timeline content cards, which Jackson picks by the existing "type" property as a post,
 * photo or photos group. Subclasses supply getContent, and the timestamp and owner are read from
 * it. id and rev come from JSON, while the ignored fields hold local sending state.
 */
package com.brivivel.android.app.model.timeline;

import com.brivivel.android.app.model.AttendeeActivityItem;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.providers.timeline.SendingStatus;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.Date;
import java.util.Map;

import rx.functions.Func1;

/**
 * Timeline content item, told apart in JSON by "type": "post", "photo", or "photos" (a group of
 * photos). fake, status and sharedToMap are local state of items still being sent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type")
@JsonSubTypes({
        // EXISTING_PROPERTY makes Jackson read and write the type through the subclass's own type
        // field, so each name must equal the constant that subclass assigns.
        @JsonSubTypes.Type(value = TimeLinePost.class, name = TimeLinePost.POST),
        @JsonSubTypes.Type(value = TimeLinePhoto.class, name = TimeLinePhoto.PHOTO),
        @JsonSubTypes.Type(value = TimeLineDisplayGroup.class, name = TimeLineDisplayGroup.PHOTOS)})
public abstract class AbstractTimeLineContentItem implements AttendeeActivityItem, UserTimelineContent {

    public String id;
    public String rev;
    // Excluded from JSON, so items read from the server keep fake false and null status and map.
    @JsonIgnore
    public boolean fake;
    @JsonIgnore
    public SendingStatus status;
    @JsonIgnore
    public Map<String, Boolean> sharedToMap;

    @JsonIgnore
    public abstract AbstractTimeLineContentEntry getContent();

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Date getTimeStamp() {
        // Reads the content's createdAt, so getContent must not return null here.
        return getContent().createdAt;
    }

    @Override
    public void replaceBadge(Func1<Attendee, Badge> badgeProvider) {
        // Overwrites the owner's badge in place with the provider's result for that owner; the
        // owner must be set.
        Attendee owner = getContent().owner;
        owner.badge = badgeProvider.call(owner);
    }
}
