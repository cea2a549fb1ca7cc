/*
 * Keeps the hub settings cached under "hub_settings", and refreshes them with a hub.settings call
 * on SocialProvider.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.ReactivePersistenceEngine;
import com.brivivel.android.app.providers.SocialProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Inject;

/**
 * The hub's settings (which profile fields, badges and features it shows).
 */
@AppStageScope
public class HubSettingsReactiveDataset extends ReactiveDataset<HubSettings> {

    @Inject
    public HubSettingsReactiveDataset(ReactivePersistenceEngine engine, ObjectMapper mapper, SocialProvider socialProvider) {
        super(engine, "hub_settings", mapper.constructType(HubSettings.class),
                (last, arg) -> socialProvider.hubSettings());
    }
}
