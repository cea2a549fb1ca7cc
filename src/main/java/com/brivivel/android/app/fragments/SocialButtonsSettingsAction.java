/*
 * Action1 that, for each HubSettings emission, asks the fragment to bind the buttons in one view
 * holder captured at creation, so every settings change is applied to that same holder.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.requestademo.HubSettings;

final class SocialButtonsSettingsAction implements rx.functions.Action1<com.brivivel.android.app.model.requestademo.HubSettings> {

    private final SocialButtonsFragment fragment;
    /**
     * The holder is fixed per action; binding a different holder needs a new action from create.
     */
    private final SocialButtonsFragment.ButtonsViewHolder holder;

    private SocialButtonsSettingsAction(SocialButtonsFragment fragment,
                                        SocialButtonsFragment.ButtonsViewHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    public static rx.functions.Action1<HubSettings> create(SocialButtonsFragment fragment,
                                               SocialButtonsFragment.ButtonsViewHolder holder) {
        return new SocialButtonsSettingsAction(fragment, holder);
    }

    @Override
    public void call(HubSettings hubSettings) {
        // The holder is passed before the settings, matching the parameter order of bindButtons.
        fragment.bindButtons(holder, hubSettings);
    }
}
