package com.brivivel.android.app.utils;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;

/**
 * Intents of the app's own activities.
 */
public class ActivityUtils {

    /**
     * Shows the fragment in a modal activity of the same app, for the given event.
     */
    public static Intent detailsActivityIntent(String eventId, BaseAppActivity activity, Fragment fragment) {
        // The app id comes from the calling activity, so the modal opens for that same app.
        return ModalActivity.intent(activity, activity.getAppId(), eventId, fragment);
    }
}
