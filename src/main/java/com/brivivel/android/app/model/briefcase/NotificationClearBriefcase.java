/*
 * Builds a notification-clear entry keyed by "notification_clear:" plus the notification id;
 * attrs.notification is the value the notification center matches against each notification's id.
 */
package com.brivivel.android.app.model.briefcase;

/**
 * Marks a notification of an event as cleared.
 */
public class NotificationClearBriefcase extends Briefcase<NotificationClearBriefcase.NotificationAttrs> {

    public static final String NOTIFICATION_CLEAR = "notification_clear";
    public final String type = NOTIFICATION_CLEAR;

    protected NotificationClearBriefcase() {
    }

    /**
     * The id leaves eventId out, so notification n7 gives "notification_clear:n7" whatever the
     * event.
     */
    public NotificationClearBriefcase(String eventId, String notificationId) {
        super(NOTIFICATION_CLEAR + ":" + notificationId, new NotificationAttrs());
        attrs.event = eventId;
        attrs.notification = notificationId;
    }

    public static class NotificationAttrs {
        public String event;
        public String notification;
    }
}
