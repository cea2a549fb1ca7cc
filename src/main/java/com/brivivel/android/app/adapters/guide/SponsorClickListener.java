/*
 * Click listener for sponsor rows that keeps a position instead of a sponsor; each click passes
 * that position and the clicked view to SponsorsAdapter.onItemClicked. Built only through the
 * static of factory.
 */
package com.brivivel.android.app.adapters.guide;

import android.view.View;

final class SponsorClickListener implements View.OnClickListener {

    private final SponsorsAdapter adapter;
    private final int position;

    private SponsorClickListener(SponsorsAdapter adapter,
                                 int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener of(SponsorsAdapter adapter, int position) {
        return new SponsorClickListener(adapter, position);
    }

    @Override
    public void onClick(View v) {
        adapter.onItemClicked(position, v);
    }
}
