/*
 * A stateless singleton comparator that orders sessions ascending by the natural order of
 * startTime. ScheduleFeature applies it after the priority sort.
 */
package com.brivivel.android.app.model.features.guide;

import com.brivivel.android.app.model.features.items.Session;

import java.util.Comparator;

/**
 * Comparator to compare sessions by start time.
 */
final class SessionStartTimeComparator implements Comparator<Session> {

    private static final SessionStartTimeComparator INSTANCE = new SessionStartTimeComparator();

    private SessionStartTimeComparator() {
    }

    public static Comparator<Session> getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Session left, Session right) {
        // Throws NullPointerException if either session has a null startTime.
        return left.startTime.compareTo(right.startTime);
    }
}
