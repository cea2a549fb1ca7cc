package com.brivivel.android.app.activities;

import android.os.Bundle;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.EventsListFragment;

/**
 * The launcher: the user's events, and the way into each event. Started for an event, it opens that
 * event's guide instead.
 */
public class MainActivity extends BaseAppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (eventId != null) {
            startActivity(GuideActivity.intent(this, appId, eventId));
            finish();
        } else if (savedInstanceState == null) {
            switchContent(EventsListFragment.newInstance(), true);
        }
    }
}
