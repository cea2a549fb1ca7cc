package com.brivivel.android.app.model.briefcase;

import com.brivivel.android.app.model.Hidden;
import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * An entry of the person's briefcase, the per-user store synced with the server: bookmarks,
 * notes, ratings, read marks and hidden content. Each kind is told apart in JSON by its "type".
 * rev is the server revision, empty until the entry is saved there; timestamp is in seconds.
 * Removing an entry marks it hidden.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type")
@JsonSubTypes({
        // Each name must equal the subclass's type constant. A new kind of entry must be listed
        // here.
        @JsonSubTypes.Type(value = NoteBriefcase.class, name = NoteBriefcase.NOTE),
        @JsonSubTypes.Type(value = ScheduleBriefcase.class, name = ScheduleBriefcase.SCHEDULE),
        @JsonSubTypes.Type(value = FollowBriefcase.class, name = FollowBriefcase.FOLLOW),
        @JsonSubTypes.Type(value = RatingBriefcase.class, name = RatingBriefcase.RATING),
        @JsonSubTypes.Type(value = ChatReadBriefcase.class, name = ChatReadBriefcase.CHAT_READ),
        @JsonSubTypes.Type(value = ChatClearBriefcase.class, name = ChatClearBriefcase.CHAT_CLEAR),
        @JsonSubTypes.Type(value = NotificationClearBriefcase.class, name = NotificationClearBriefcase.NOTIFICATION_CLEAR),
        @JsonSubTypes.Type(value = ContentHideBriefcase.class, name = ContentHideBriefcase.CONTENT_HIDE),
        @JsonSubTypes.Type(value = AdsHideBriefcase.class, name = AdsHideBriefcase.ADS_HIDE)})
public abstract class Briefcase<T> {

    public String id;
    public String rev;
    public long timestamp;
    public Hidden hidden;
    public T attrs;

    // For JSON reading; fields stay unset until filled from the input.
    protected Briefcase() {
    }

    protected Briefcase(String id, T attrs) {
        this.id = id;
        this.attrs = attrs;
        // In seconds: 1700000000123 ms becomes 1700000000.
        this.timestamp = System.currentTimeMillis() / 1000;
        // New entries start shown; rev is not set here.
        this.hidden = Hidden.shown();
    }
}
