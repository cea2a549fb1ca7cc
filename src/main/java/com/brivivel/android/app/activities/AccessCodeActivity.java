package com.brivivel.android.app.activities;

import android.content.Intent;
import android.os.Bundle;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.AccessCodeFragment;

/**
 * Asks for the access code the server wants, in the app stage of the activity that opened it.
 */
public class AccessCodeActivity extends BaseAppActivity {

    public static Intent intent(BaseAppActivity activity) {
        final Intent intent = new Intent(activity, AccessCodeActivity.class);
        putArgs(intent, activity.getAppId(), activity.getEventId());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            switchContent(AccessCodeFragment.newInstance());
        }
    }
}
