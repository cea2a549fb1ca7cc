package com.brivivel.android.app.model.profile;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Map;

/**
 * The signed-in person's account. social maps a SocialNetwork name to the linked account id;
 * settings holds string values such as "disable_messaging" and "<network>_metadata" (JSON).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Profile {

    public String id;
    public boolean isBanned;
    /**
     * Both maps are null when the JSON omits them. Settings values are always strings, even the
     * JSON ones.
     */
    public Map<String, String> social;
    public Map<String, String> settings;
}
