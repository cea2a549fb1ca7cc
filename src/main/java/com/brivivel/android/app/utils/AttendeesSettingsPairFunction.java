package com.brivivel.android.app.utils;

import android.util.Pair;

import com.brivivel.android.app.model.requestademo.HubSettings;

import java.util.List;

import rx.functions.Func2;

/**
 * Pairs the attendee list (first) with the hub settings (second), as SearchEngine.filterAttendees
 * reads them.
 */
final class AttendeesSettingsPairFunction implements Func2 {
    private static final AttendeesSettingsPairFunction INSTANCE = new AttendeesSettingsPairFunction();

    /**
     * A single shared instance, since the function has no state.
     */
    public static Func2 instance() {
        return INSTANCE;
    }

    private AttendeesSettingsPairFunction() {}

    @Override
    public Object call(Object attendees, Object settings) {
        // The argument order matters: the list must come first, or the casts throw
        // ClassCastException.
        return Pair.create((List) attendees, (HubSettings) settings);
    }
}
