/*
 * Configuration for the application stage. It reports its stage type, whether it runs in single
 * capacity, and its icon URL, which is read from appearance.icon through AppConfigIconFunc inside
 * Utils.nullSafe.
 */
package com.brivivel.android.app.model.config;

import com.brivivel.android.app.model.Ticketing;
import com.brivivel.android.app.utils.Utils;

/**
 * Application stage configuration.
 */
public class AppConfigDetails extends ConfigDetails {

    public final AppStageType type = AppStageType.application;

    public enum Capacity {
        single, multi
    }

    public String apiKey;
    public Capacity capacity;
    public Ticketing ticketing;
    public Appearance appearance;

    @Override
    public AppStageType getType() {
        return type;
    }

    String getIconUrl() {
        // Throws NullPointerException if appearance or its icon is null, so getEventIcon reaches
        // it through AppConfigIconFunc.
        return appearance.icon.getURL();
    }

    @Override
    public String getEventIcon() {
        return Utils.nullSafe(AppConfigIconFunc.create(this));
    }

    @Override
    public boolean isSingle() {
        // A null capacity counts as not single.
        return capacity == Capacity.single;
    }

}
