/*
 * Rx Action1 that passes each emitted value, cast to a raw List, to setItems on the
 * AttendeeAdapter captured at creation, once per emission.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.adapters.AttendeeAdapter;

import java.util.List;

final class AttendeeListConsumer implements rx.functions.Action1 {
    private final AttendeeAdapter adapter;

    private AttendeeListConsumer(AttendeeAdapter adapter) {
        this.adapter = adapter;
    }

    public static rx.functions.Action1 create(AttendeeAdapter adapter) {
        return new AttendeeListConsumer(adapter);
    }

    @Override
    public void call(Object o) {
        adapter.setItems((List) o);
    }
}
