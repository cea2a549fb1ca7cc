/*
 * Turns a view click into Utils.onToolbarNavigationClick for one BaseAppActivity, which is held
 * from creation onward.
 */
package com.brivivel.android.app.utils;

import android.view.View;

import com.brivivel.android.app.activities.base.BaseAppActivity;

final class ActivityClickListener implements View.OnClickListener {

    private final BaseAppActivity activity;

    private ActivityClickListener(BaseAppActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(BaseAppActivity activity) {
        return new ActivityClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed with the stored activity, so one listener instance can be set
        // on several views.
        Utils.onToolbarNavigationClick(activity, view);
    }
}
