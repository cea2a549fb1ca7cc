package com.brivivel.android.app.activities;

import com.brivivel.android.app.activities.base.BaseAppActivity;

/**
 * The launcher: the user's events, and the way into each event.
 */
public class MainActivity extends BaseAppActivity {
}
