/*
 * Func0 that captures one Event and builds its item through EventsListFragment.createEventItem
 * only when call runs, not at creation.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Func0;

import com.brivivel.android.app.model.events.Event;

final class EventCallable implements Func0 {
    private final Event event;

    private EventCallable(Event event) {
        this.event = event;
    }

    public static Func0 create(Event event) {
        return new EventCallable(event);
    }

    @Override
    public Object call() {
        return EventsListFragment.createEventItem(event);
    }
}
