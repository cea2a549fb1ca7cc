/*
 * Action0 that captures an adapter and a list position when created and, each time call runs,
 * passes that same stored position to the adapter's onPositionAction.
 */
package com.brivivel.android.app.adapters.guide;

final class ExhibitorPositionAction implements rx.functions.Action0 {

    private final ExhibitorsAdapter adapter;
    private final int position;

    private ExhibitorPositionAction(ExhibitorsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static rx.functions.Action0 of(ExhibitorsAdapter adapter, int position) {
        return new ExhibitorPositionAction(adapter, position);
    }

    @Override
    public void call() {
        adapter.onPositionAction(position);
    }
}
