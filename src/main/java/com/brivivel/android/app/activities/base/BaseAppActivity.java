package com.brivivel.android.app.activities.base;

import android.content.Intent;
import android.os.Bundle;

import com.androidsocialnetworks.lib.SocialNetworkManager;
import com.brivivel.android.app.BrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;

/**
 * Activity of one app stage: the app id and event id it was started with select the stage's
 * dependency component.
 */
public abstract class BaseAppActivity extends BaseActivity {

    public static final String EXTRA_APP_ID = "BaseAppActivity.EXTRA_APP_ID";
    public static final String EXTRA_EVENT_ID = "BaseAppActivity.EXTRA_EVENT_ID";

    public String appId;
    public String eventId;
    private final SocialNetworkManager socialNetworkManager = new SocialNetworkManager();

    public static void putArgs(Intent intent, String appId, String eventId) {
        intent.putExtra(EXTRA_APP_ID, appId);
        intent.putExtra(EXTRA_EVENT_ID, eventId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        appId = getIntent().hasExtra(EXTRA_APP_ID) ? getIntent().getStringExtra(EXTRA_APP_ID) : getString(R.string.app_id);
        eventId = getIntent().getStringExtra(EXTRA_EVENT_ID);
        super.onCreate(savedInstanceState);
    }

    public String getAppId() {
        return appId;
    }

    public String getEventId() {
        return eventId;
    }

    public AppStageComponent getAppStageComponent() {
        return BrivivelApplication.getApp(this).getOrCreateAppStageComponent(appId, eventId);
    }

    public HoustonProvider getHoustonProvider() {
        return getAppStageComponent().houstonProvider();
    }

    public BriefcaseHelper getBriefcaseHelper() {
        return getAppStageComponent().briefcaseHelper();
    }

    public KeenHelper getKeenHelper() {
        return getAppStageComponent().keenHelper();
    }

    public SocialNetworkManager getSocialNetworkManager() {
        return socialNetworkManager;
    }
}
