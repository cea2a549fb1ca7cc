package com.brivivel.android.app.model.profile;

import java.util.List;

/**
 * The devices signed in to the profile.
 */
public class ProfileSessionListResponse {

    /**
     * Null when the response has no items field.
     */
    public List<ProfileSession> items;
}
