package com.brivivel.android.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.brivivel.android.app.activities.base.BaseAppActivity;

/**
 * Shows one fragment on a screen of its own over the current one, in the given app stage. The
 * fragment travels in the intent as its class name and arguments.
 */
public class ModalActivity extends BaseAppActivity {

    static final String EXTRA_FRAGMENT_CLASS = "ModalActivity.EXTRA_FRAGMENT_CLASS";
    static final String EXTRA_FRAGMENT_ARGS = "ModalActivity.EXTRA_FRAGMENT_ARGS";
    static final String EXTRA_HOME_AS_UP = "ModalActivity.EXTRA_HOME_AS_UP";

    public static Intent intent(Context context, String appId, String eventId, Fragment fragment) {
        final Intent intent = new Intent(context, ModalActivity.class);
        putArgs(intent, appId, eventId);
        intent.putExtra(EXTRA_FRAGMENT_CLASS, fragment.getClass().getName());
        intent.putExtra(EXTRA_FRAGMENT_ARGS, fragment.getArguments());
        return intent;
    }

    /**
     * In the app stage of the given activity.
     */
    public static Intent intent(BaseAppActivity activity, Fragment fragment) {
        return intent(activity, activity.getAppId(), activity.getEventId(), fragment);
    }

    /**
     * With homeAsUp the toolbar shows an up button that closes the screen.
     */
    public static Intent intent(BaseAppActivity activity, Fragment fragment, boolean homeAsUp) {
        return intent(activity, fragment).putExtra(EXTRA_HOME_AS_UP, homeAsUp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(getIntent().getBooleanExtra(EXTRA_HOME_AS_UP, false));
        }
        if (savedInstanceState == null) {
            switchContent(Fragment.instantiate(this, getIntent().getStringExtra(EXTRA_FRAGMENT_CLASS),
                    getIntent().getBundleExtra(EXTRA_FRAGMENT_ARGS)));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
