package com.brivivel.android.app.model;

import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;

import java.util.List;

/**
 * The polls of a session.
 */
public class PollsListResponse {

    /**
     * Null when the response carries no items.
     */
    public List<QuickPollTimeLineItem> items;
}
