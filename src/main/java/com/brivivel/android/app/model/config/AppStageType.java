package com.brivivel.android.app.model.config;

/**
 * Kind of an app stage: the application itself or one event in it.
 */
public enum AppStageType {
    /**
     * Lower-case names, like the "type" values of ConfigDetails.
     */
    application, event
}
