package com.brivivel.android.app.model.profile;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

/**
 * A device signed in to the profile; current marks this device.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProfileSession {

    public String id;
    public String device;
    public Date lastActiveAt;
    /**
     * True only for the entry describing the device making the request.
     */
    public boolean current;
}
