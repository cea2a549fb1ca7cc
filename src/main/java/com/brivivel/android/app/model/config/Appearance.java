package com.brivivel.android.app.model.config;

import com.brivivel.android.app.model.Icon;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Look of the application: its icon.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Appearance {

    /**
     * Null when the config sends no icon.
     */
    public Icon icon;
}
