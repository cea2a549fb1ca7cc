/*
 * Click listener that binds one access-code key and its HubSettings to a view. When the view is
 * tapped, it hands the key, the settings and the clicked view back to onAccessCodeClick on the
 * owning AccessCodeFragment.
 */
package com.brivivel.android.app.fragments;

import android.view.View;

import com.brivivel.android.app.model.requestademo.HubSettings;

final class AccessCodeClickListener implements View.OnClickListener {
    private final AccessCodeFragment fragment;
    private final String key;
    private final HubSettings settings;

    private AccessCodeClickListener(AccessCodeFragment
                                                                    fragment, String key, HubSettings settings) {
        this.fragment = fragment;
        this.key = key;
        this.settings = settings;
    }

    /**
     * Each call builds a fresh listener, so every view keeps its own captured key and settings.
     */
    public static View.OnClickListener create(AccessCodeFragment fragment, String
            key, HubSettings settings) {
        return new AccessCodeClickListener(fragment, key, settings);
    }

    @Override
    public void onClick(View view) {
        fragment.onAccessCodeClick(key, settings, view);
    }
}
