/*
 * Reads and writes app settings in two SharedPreferences stores: the ForApplication one holds the
 * colour and device id, the other the config payloads, version and login values. Each store has
 * one editor, created in the constructor and reused for every write. The colour can also be
 * watched as a stream of change signals.
 */
package com.brivivel.android.app.persistance;

import android.content.SharedPreferences;

import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.utils.rx.RxUtils;

import rx.Observable;

public class PersistenceManager {

    private static final String APP_CONFIG = "app_config";
    private static final String APP_CONFIG_SETTINGS = "app_config_settings";
    private static final String APP_VERSION = "APP_VERSION";

    private static final String APP_COLOR = "app_color";
    private static final String DEVICE_ID = "deviceId";

    private final SharedPreferences preferences;
    /**
     * One editor is reused, so values put by different callers share it until the next apply or
     * commit.
     */
    private final SharedPreferences.Editor editor;

    private final SharedPreferences appPreferences;
    private final SharedPreferences.Editor appEditor;

    public PersistenceManager(@ForApplication SharedPreferences appPreferences,
                              SharedPreferences preferences) {
        this.preferences = preferences;
        editor               = preferences.edit();
        this.appPreferences  = appPreferences;
        this.appEditor       = appPreferences.edit();
    }

    public int getCurrentApplicationVersion() {
        // Returns 0 when no version was ever saved.
        return preferences.getInt(APP_VERSION, 0);
    }

    public int getApplicationColor() {
        // Falls back to a fixed colour when none was saved.
        return appPreferences.getInt(APP_COLOR, 0xFF249CDD);
    }

    public Observable<Void> getApplicationColorUpdates() {
        // Each change emits only null, so subscribers must call getApplicationColor to read the
        // new value.
        return RxUtils.getSharedPrefUpdateObservable(appPreferences, APP_COLOR)
                .map(NullVoidFunc.getInstance());
    }

    public String getAppConfig() {
        // Unlike getAppConfigSettings, a missing value gives null here, not an empty string.
        return preferences.getString(APP_CONFIG, null);
    }

    public String getAppConfigSettings() {
        return preferences.getString(APP_CONFIG_SETTINGS, "");
    }

    public void saveApplicationConfig(String base64ConfigPayload,
                                      int version, String base64ConfigSettingsPayload) {
        // All three values go in one apply, so readers never see a new version with an old
        // payload.
        editor
                .putString(APP_CONFIG, base64ConfigPayload)
                .putInt(APP_VERSION, version)
                .putString(APP_CONFIG_SETTINGS, base64ConfigSettingsPayload)
                .apply();
    }

    public void saveApplicationColor(int color) {
        appEditor.putInt(APP_COLOR, color).apply();
    }

    public String getDeviceId() {
        return appPreferences.getString(DEVICE_ID, null);
    }

    public void saveDeviceId(String deviceId) {
        // commit writes synchronously, unlike the apply calls used elsewhere here.
        appEditor.putString(DEVICE_ID, deviceId).commit();
    }

    public void saveAccessCode(String secret) {
        // Shares the "password" key with saveLoginCredentials, so the later call overwrites the
        // other.
        editor.putString("password", secret).apply();
    }

    public void saveLoginCredentials(String login, String password) {
        editor
                .putString("login", login)
                .putString("password", password)
                .apply();
    }

    public String getLogin() {
        return preferences.getString("login", null);
    }

    public String getPassword() {
        return preferences.getString("password", null);
    }
}
