package com.brivivel.android.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Shows one fragment of an event (a stage) on a screen of its own, with the toolbar in the app
 * colour and an up button that closes it; used to open an event's items from outside its guide.
 */
public class ModalEventActivity extends ModalActivity {

    public static Intent intent(Context context, String appId, String stageId, Fragment fragment) {
        return ModalActivity.intent(context, appId, stageId, fragment)
                .setClass(context, ModalEventActivity.class)
                .putExtra(EXTRA_HOME_AS_UP, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbar().setBackgroundColor(getAppColor());
    }
}
