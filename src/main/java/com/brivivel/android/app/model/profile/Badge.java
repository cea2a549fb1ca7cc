package com.brivivel.android.app.model.profile;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The card a person shows in one event or hub.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Badge {

    public String id;
    /**
     * rev is served with the badge id; attrs holds everything the badge shows.
     */
    public String rev;
    public BadgeAttributes attrs;
}
