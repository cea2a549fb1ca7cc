/*
 * Forwards each click on a gallery pager view to the pager adapter, so the adapter's
 * onPagerClicked decides what the click does.
 */
package com.brivivel.android.app.fragments;

import android.view.View;

final class AdsGalleryPagerClickListener implements View.OnClickListener {

    private final AdsGalleryFragment.AdsGalleryPagerAdapter adapter;

    private AdsGalleryPagerClickListener(AdsGalleryFragment.AdsGalleryPagerAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Each call returns a new listener bound to the given adapter; the listener keeps that adapter
     * for its whole life.
     */
    public static View.OnClickListener create(AdsGalleryFragment.AdsGalleryPagerAdapter adapter) {
        return new AdsGalleryPagerClickListener(adapter);
    }

    @Override
    public void onClick(View view) {
        adapter.onPagerClicked(view);
    }
}
