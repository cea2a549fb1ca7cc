package com.brivivel.android.app.adapters.guide.schedule;

import rx.functions.Action1;

/**
 * Default item change callback of the personal schedule: rebinds the changed row, so its bookmark
 * or reminder icon shows the new state.
 */
final class SessionPositionCallback implements Action1<Integer> {

    private final PersonalScheduleAdapter adapter;

    private SessionPositionCallback(PersonalScheduleAdapter adapter) {
        this.adapter = adapter;
    }

    public static Action1<Integer> of(PersonalScheduleAdapter adapter) {
        return new SessionPositionCallback(adapter);
    }

    @Override
    public void call(Integer position) {
        // Rebinds only the changed row. The Integer is unboxed, so a null position throws.
        adapter.notifyItemChanged(position);
    }
}
