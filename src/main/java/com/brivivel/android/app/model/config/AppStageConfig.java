package com.brivivel.android.app.model.config;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Configuration of an app stage as served by the config API; its details hold the features.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppStageConfig {

    /**
     * Parsed as the application or event subtype chosen by its "type".
     */
    public ConfigDetails data;
}
