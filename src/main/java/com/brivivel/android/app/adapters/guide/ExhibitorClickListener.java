/*
 * Click listener that remembers one exhibitor and its adapter, and on each click hands that
 * exhibitor and the clicked view to the adapter's onItemClicked; instances are built through the
 * static of, since the constructor is private.
 */
package com.brivivel.android.app.adapters.guide;

import android.view.View;

import com.brivivel.android.app.model.features.items.Exhibitor;

final class ExhibitorClickListener implements View.OnClickListener {

    private final ExhibitorsAdapter adapter;
    private final Exhibitor exhibitor;

    private ExhibitorClickListener(ExhibitorsAdapter adapter,
                                   Exhibitor exhibitor) {
        this.adapter = adapter;
        this.exhibitor = exhibitor;
    }

    public static View.OnClickListener of(ExhibitorsAdapter adapter, Exhibitor exhibitor) {
        return new ExhibitorClickListener(adapter, exhibitor);
    }

    @Override
    public void onClick(View v) {
        adapter.onItemClicked(exhibitor, v);
    }
}
