package com.brivivel.android.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import com.brivivel.android.app.activities.base.BaseAppActivity;

/**
 * Shows one fragment over the whole screen, without the toolbar, in the app stage of the activity
 * that opens it.
 */
public class FullScreenActivity extends ModalActivity {

    public static Intent intent(BaseAppActivity activity, Fragment fragment) {
        return ModalActivity.intent(activity, fragment).setClass(activity, FullScreenActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }
}
