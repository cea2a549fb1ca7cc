/*
 * AdapterView item-click listener that forwards the parent, clicked view, position and row id
 * unchanged to onListItemClick on the captured InteractiveMapFragment, so list-tap handling lives
 * in the fragment.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;
import android.widget.AdapterView;

final class InteractiveMapItemClickListener implements AdapterView.OnItemClickListener {
    private final InteractiveMapFragment fragment;

    private InteractiveMapItemClickListener(InteractiveMapFragment fragment) {
        this.fragment = fragment;
    }

    public static AdapterView.OnItemClickListener create(InteractiveMapFragment fragment) {
        return new InteractiveMapItemClickListener(fragment);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        fragment.onListItemClick(parent, view, position, id);
    }
}
