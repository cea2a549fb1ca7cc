package com.brivivel.android.app.model.briefcase;

import java.util.List;

/**
 * One page of briefcase entries changed after a revision.
 */
public class BriefcaseListResponse {

    /**
     * Null when the response carries no items.
     */
    public List<Briefcase> items;
}
