package com.brivivel.android.app.adapters.guide.schedule;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Runs a row's item change callback with the position the row was bound at.
 */
final class PositionAction implements Action0 {

    private final Action1<Integer> callback;
    /**
     * The position as the row was bound; it is not looked up again when the action runs.
     */
    private final int position;

    private PositionAction(Action1<Integer> callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    public static Action0 of(Action1<Integer> callback, int position) {
        return new PositionAction(callback, position);
    }

    @Override
    public void call() {
        // The callback is run through BaseSessionsAdapter rather than called directly.
        BaseSessionsAdapter.invokeCallback(callback, position);
    }
}
