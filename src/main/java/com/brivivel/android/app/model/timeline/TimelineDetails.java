package com.brivivel.android.app.model.timeline;

import com.brivivel.android.app.model.Hidden;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.timeline.attachment.Attachment;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * A post or photo with its thread: the likes and the replies. attrs holds "text" for a post and
 * "title" and "url" for a photo.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TimelineDetails {

    public String id;
    public String rev;
    public Attendee owner;
    public Date createdAt;
    /**
     * A plain map here, unlike the typed attrs of posts and photos.
     */
    public Map<String, String> attrs;
    public List<Attachment> attachments;
    public boolean isLiked;
    /**
     * Full lists here, where timeline entries only carry counts.
     */
    public List<Like> likes;
    public List<Reply> replies;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Like {
        /**
         * ownerId is kept next to owner, which may carry less.
         */
        public String ownerId;
        public Attendee owner;
        public Hidden hidden;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Reply {
        public String id;
        public String rev;
        public String ownerId;
        public Attendee owner;
        public String text;
        public Date createdAt;
    }
}
