/*
 * Action0 pairing a SpeakersAdapter with a position fixed at creation; running call passes that
 * same position to the adapter's onPositionAction, however many times it runs.
 */
package com.brivivel.android.app.adapters.guide;

final class SpeakerPositionAction implements rx.functions.Action0 {

    private final SpeakersAdapter adapter;
    private final int position;

    private SpeakerPositionAction(SpeakersAdapter adapter,
                                  int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static rx.functions.Action0 of(SpeakersAdapter adapter, int position) {
        return new SpeakerPositionAction(adapter, position);
    }

    @Override
    public void call() {
        adapter.onPositionAction(position);
    }
}
