package com.brivivel.android.app.adapters.guide;

/**
 * Action bound to a fixed speaker position captured at creation; it is not updated if the list
 * changes afterwards.
 */
final class SpeakerPositionAction implements rx.c.a_2 {

    private final SpeakersAdapter adapter;
    private final int position;

    private SpeakerPositionAction(SpeakersAdapter adapter,
                                  int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static rx.c.a_2 of(SpeakersAdapter adapter, int position) {
        return new SpeakerPositionAction(adapter, position);
    }

    @Override
    public void a() {
        adapter.onPositionAction(position);
    }
}
