/*
 * Works as a filter predicate over attendee streams. Each Attendee is passed to
 * SearchEngine.matchesAttendee, with the hub settings and query fixed when the filter is created.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.requestademo.HubSettings;

import rx.functions.Func1;

final class AttendeePrecreatedFilter implements Func1 {
    private final HubSettings settings;
    private final String query;

    private AttendeePrecreatedFilter(HubSettings settings, String query) {
        this.settings = settings;
        this.query = query;
    }

    public static Func1 create(HubSettings settings, String query) {
        return new AttendeePrecreatedFilter(settings, query);
    }

    @Override
    public Object call(Object o) {
        // The Boolean result decides whether the attendee stays in the filtered list that
        // SearchEngine.filterAttendees collects.
        return SearchEngine.matchesAttendee(settings, query, (Attendee) o);
    }
}
