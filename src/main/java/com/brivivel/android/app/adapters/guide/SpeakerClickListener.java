/*
 * Click listener that stores a position rather than a speaker object; each click sends that
 * position and the clicked view to SpeakersAdapter.onItemClicked, so the adapter receives an
 * index, not the item.
 */
package com.brivivel.android.app.adapters.guide;

import android.view.View;

final class SpeakerClickListener implements View.OnClickListener {

    private final SpeakersAdapter adapter;
    private final int position;

    private SpeakerClickListener(SpeakersAdapter hostAdapter,
                                 int position) {
        this.adapter = hostAdapter;
        this.position = position;
    }

    public static View.OnClickListener of(SpeakersAdapter adapter, int position) {
        return new SpeakerClickListener(adapter, position);
    }

    @Override
    public void onClick(View v) {
        adapter.onItemClicked(position, v);
    }
}
