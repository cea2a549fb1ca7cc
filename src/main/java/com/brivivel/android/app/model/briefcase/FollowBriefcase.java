/*
 * Builds a follow entry keyed by "follow:" plus the target id, and reports its event and target
 * through the feature-item accessors.
 */
package com.brivivel.android.app.model.briefcase;

/**
 * A bookmarked item (speaker, sponsor, exhibitor, attendee, ...).
 */
public class FollowBriefcase extends BookmarkableBriefcase<FollowBriefcase.FollowAttrs> {

    public static final String FOLLOW = "follow";
    public final String type = FOLLOW;

    protected FollowBriefcase() {
    }

    /**
     * eventId is kept only in attrs, so following one target from two events gives one id; isAdded
     * false gives a hidden entry with that same id.
     */
    public FollowBriefcase(String eventId, String targetId, boolean isAdded) {
        super(FOLLOW + ":" + targetId, new FollowAttrs(), isAdded);
        attrs.event = eventId;
        attrs.targetId = targetId;
    }

    @Override
    public String getEvent() {
        return attrs.event;
    }

    @Override
    public String getItemId() {
        return attrs.targetId;
    }

    public static class FollowAttrs {
        public String event;
        public String targetId;
    }
}
