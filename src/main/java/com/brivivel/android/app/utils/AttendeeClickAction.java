/*
 * Lets an RxJava subscriber pass each emitted Attendee straight to SearchEngine.onAttendeeClick,
 * which reports it as a click with no feature name.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.attendee.Attendee;

import rx.functions.Action1;

final class AttendeeClickAction implements Action1 {
    private final SearchEngine engine;

    private AttendeeClickAction(SearchEngine engine) {
        this.engine = engine;
    }

    public static Action1 create(SearchEngine engine) {
        return new AttendeeClickAction(engine);
    }

    @Override
    public void call(Object o) {
        // Each value must be an Attendee, or the cast fails.
        engine.onAttendeeClick((Attendee) o);
    }
}
