package com.brivivel.android.app.model.ads;

import java.util.List;

/**
 * One page of advertisements changed after a revision.
 */
public class AdvertisementListResponse {

    /**
     * Null when the response carries no items.
     */
    public List<Advertisement> items;
}
