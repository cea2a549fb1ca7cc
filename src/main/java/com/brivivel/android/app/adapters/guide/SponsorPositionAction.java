/*
 * Action0 capturing a SponsorsAdapter and a position when of is called; call forwards that fixed
 * position to onPositionAction each time it runs, whatever happens to the list afterwards.
 */
package com.brivivel.android.app.adapters.guide;

final class SponsorPositionAction implements rx.functions.Action0 {
    private final SponsorsAdapter adapter;
    private final int position;

    private SponsorPositionAction(SponsorsAdapter adapter,
                                  int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static rx.functions.Action0 of(SponsorsAdapter adapter, int position) {
        return new SponsorPositionAction(adapter, position);
    }

    @Override
    public void call() {
        adapter.onPositionAction(position);
    }
}
