/*
 * Carries the fragment's one required value, eventId, in an argument Bundle under the key
 * "eventId". The constructor or newEventCardFragment fills the Bundle, build attaches it to a new
 * or given EventCardFragment, and injectArguments later copies it into the fragment's eventId
 * field.
 */
package com.brivivel.android.app.fragments;

import android.os.Bundle;

public final class EventCardFragmentBuilder {

    private final Bundle mArguments = new Bundle();

    public EventCardFragmentBuilder(String eventId) {
        mArguments.putString("eventId", eventId);
    }

    public static EventCardFragment newEventCardFragment(String eventId) {
        return new EventCardFragmentBuilder(eventId)
                .build();
    }

    /**
     * Throws IllegalStateException when the fragment has no arguments or lacks "eventId"; a key
     * that is present with a null value is copied as null.
     */
    public static final void injectArguments(EventCardFragment eventCardFragment) {
        Bundle arguments = eventCardFragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("No arguments set");
        }
        if (!arguments.containsKey("eventId")) {
            throw new IllegalStateException("required argument eventId is not set");
        } else {
            eventCardFragment.eventId = arguments.getString("eventId");
        }
    }

    public EventCardFragment build() {
        EventCardFragment eventCardfragment = new EventCardFragment();
        eventCardfragment.setArguments(mArguments);
        return eventCardfragment;
    }

    /**
     * Attaches this builder's Bundle object itself, so each fragment built from one builder gets
     * the same Bundle instance.
     */
    public <F extends EventCardFragment> F build(F eventCardFragment) {
        eventCardFragment.setArguments(mArguments);
        return eventCardFragment;
    }
}
