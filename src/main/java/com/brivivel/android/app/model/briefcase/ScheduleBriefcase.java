/*
 * Records a session put on the person's schedule as a bookmarkable briefcase entry, and reports
 * the event and session from its attrs to the base.
 */
package com.brivivel.android.app.model.briefcase;

/**
 * A session added to the person's schedule, with its reminder (minutes before the start).
 */
public class ScheduleBriefcase extends BookmarkableBriefcase<ScheduleBriefcase.ScheduleAttrs> {

    public static final String SCHEDULE = "schedule";
    public final String type = SCHEDULE;

    protected ScheduleBriefcase() {
    }

    public ScheduleBriefcase(String eventId, String sessionId, int reminder, boolean isAdded) {
        // The id is "schedule:" plus the session id, e.g. "schedule:s7"; isAdded goes to the
        // bookmarkable base unchanged.
        super(SCHEDULE + ":" + sessionId, new ScheduleAttrs(), isAdded);
        attrs.event = eventId;
        attrs.session = sessionId;
        attrs.reminder = reminder;
    }

    @Override
    public String getEvent() {
        return attrs.event;
    }

    @Override
    public String getItemId() {
        return attrs.session;
    }

    public static class ScheduleAttrs {
        public String event;
        public String session;
        public int reminder;
    }
}
