package com.brivivel.android.app.model.ads;

import com.brivivel.android.app.data.Identifiable;

/**
 * What an advertisement points at (a sponsor, exhibitor or speaker).
 */
public class AdsTarget implements Identifiable {

    /**
     * Returned as the Identifiable id.
     */
    public String id;
    public String name;

    @Override
    public String getId() {
        return id;
    }
}
