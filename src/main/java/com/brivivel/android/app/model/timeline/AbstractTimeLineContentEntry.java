package com.brivivel.android.app.model.timeline;

import com.brivivel.android.app.model.Hidden;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.timeline.attachment.Attachment;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;
import java.util.List;

/**
 * The content of a post or photo: its owner, counters, the local user's like/reply state and
 * the mentions attached to its text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class AbstractTimeLineContentEntry {

    /**
     * id and rev identify the entry revision; owner is the attendee whose badge replaceBadge
     * swaps.
     */
    public String id;
    public String rev;
    public Attendee owner;
    public Hidden hidden;
    public Date createdAt;
    public Date updatedAt;
    /**
     * likes and replies are totals for everyone; isLiked and isReplied are the local user's own
     * state.
     */
    public int likes;
    public int replies;
    public boolean isLiked;
    public boolean isReplied;
    public List<Attachment> attachments;
}
