package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

/**
 * "Now" mark of a session row, shown only while the session runs.
 */
public class SessionNowView extends TextView {

    public SessionNowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * start and end are the session's local times in its schedule's time zone; the end is
     * excluded.
     */
    public void setInterval(LocalDateTime start, LocalDateTime end, DateTimeZone zone) {
        final DateTime now = DateTime.now(zone);
        // Half-open interval: a 10:00 to 11:00 session counts as running at 10:00 exactly, but not
        // at 11:00. The check runs once per call, so the mark does not change by itself as time
        // passes.
        final boolean isNow = !now.isBefore(start.toDateTime(zone)) && now.isBefore(end.toDateTime(zone));
        setVisibility(isNow ? VISIBLE : GONE);
    }
}
