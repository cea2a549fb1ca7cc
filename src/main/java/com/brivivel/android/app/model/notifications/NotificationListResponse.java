package com.brivivel.android.app.model.notifications;

import com.brivivel.android.app.data.Streamable;

import java.util.Collections;
import java.util.List;

/**
 * One page of notifications; cursor is "0" on the last page.
 */
public class NotificationListResponse implements Streamable<Notification> {

    public String cursor;
    public List<Notification> items;

    /**
     * A last page without items.
     */
    public static NotificationListResponse empty() {
        // Built locally, not parsed. Cursor "0" makes readers treat it as the last page, and items
        // is an immutable empty list, never null.
        NotificationListResponse response = new NotificationListResponse();
        response.cursor = "0";
        response.items = Collections.emptyList();
        return response;
    }

    @Override
    public String getCursor() {
        return cursor;
    }

    @Override
    public List<Notification> getItems() {
        return items;
    }
}
