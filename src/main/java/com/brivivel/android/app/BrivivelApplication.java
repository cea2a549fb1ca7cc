package com.brivivel.android.app;

import android.content.Context;

/**
 * The app's application: keeps one dependency component for each app stage (app id and event id).
 */
public class BrivivelApplication extends BaseBrivivelApplication {

    public static BrivivelApplication getApp(Context context) {
        return (BrivivelApplication) context.getApplicationContext();
    }
}
