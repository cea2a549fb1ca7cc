package com.brivivel.android.app;

import android.content.Context;

import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.dagger.components.DaggerAppStageComponent;
import com.brivivel.android.app.dagger.modules.AppStageModule;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's application: keeps one dependency component for each app stage (app id and event id).
 */
public class BrivivelApplication extends BaseBrivivelApplication {

    private final Map<String, AppStageComponent> appStageComponents = new HashMap<>();

    public static BrivivelApplication getApp(Context context) {
        return (BrivivelApplication) context.getApplicationContext();
    }

    public AppStageComponent getOrCreateAppStageComponent(String appId, String stageId) {
        final String key = appId + "/" + stageId;
        AppStageComponent component = appStageComponents.get(key);
        if (component == null) {
            component = DaggerAppStageComponent.builder()
                    .appStageModule(new AppStageModule(this, appId, stageId))
                    .build();
            appStageComponents.put(key, component);
        }
        return component;
    }
}
