package com.brivivel.android.app;

import android.app.Application;
import android.content.Context;

/**
 * The application object shared by every screen.
 */
public class BaseBrivivelApplication extends Application {

    public static BaseBrivivelApplication getApp(Context context) {
        return (BaseBrivivelApplication) context.getApplicationContext();
    }
}
