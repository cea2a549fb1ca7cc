/*
 * Binds a fragment, a RecyclerView and a StickyHeaderSectionIndexer into an RxJava Action1 that
 * calls AbstractFeatureFragment.stickHeader with them for each emitted RecyclerView.State.
 */
package com.brivivel.android.app.fragments.base;

import android.support.v7.widget.RecyclerView;

import com.brivivel.android.app.utils.StickyHeaderSectionIndexer;


final class StickyHeaderUpdater implements rx.functions.Action1 {
    private final AbstractFeatureFragment fragment;
    private final RecyclerView view;
    /**
     * Captured once, so every layout state seen by this handler is matched against the same
     * section indexer; a new indexer needs a new handler.
     */
    private final StickyHeaderSectionIndexer sectionIndexer;

    private StickyHeaderUpdater(AbstractFeatureFragment fragment,
                                RecyclerView view,
                                StickyHeaderSectionIndexer sectionIndexer) {
        this.fragment = fragment;
        this.view = view;
        this.sectionIndexer = sectionIndexer;
    }

    public static rx.functions.Action1 create(AbstractFeatureFragment fragment,
                                         RecyclerView view,
                                         StickyHeaderSectionIndexer sectionIndexer) {
        return new StickyHeaderUpdater(fragment, view, sectionIndexer);
    }

    @Override
    public void call(Object state) {
        // Each emission calls stickHeader again with the same view and indexer and only the new
        // state; a non-State value throws ClassCastException.
        fragment.stickHeader(view, sectionIndexer, (RecyclerView.State) state);
    }
}
