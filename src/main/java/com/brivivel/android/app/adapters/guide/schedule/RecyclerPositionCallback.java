package com.brivivel.android.app.adapters.guide.schedule;

import rx.functions.Action1;

/**
 * Default item change callback of the session list: rebinds the changed row, so its bookmark or
 * reminder icon shows the new state.
 */
final class RecyclerPositionCallback implements Action1<Integer> {

    private final SessionsRecyclerAdapter adapter;

    private RecyclerPositionCallback(SessionsRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    public static Action1<Integer> of(SessionsRecyclerAdapter adapter) {
        return new RecyclerPositionCallback(adapter);
    }

    @Override
    public void call(Integer position) {
        // Rebinds only the changed row, not the whole list. The Integer is unboxed, so a null
        // position throws.
        adapter.notifyItemChanged(position);
    }
}
