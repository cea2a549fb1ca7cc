package com.brivivel.android.app.model.chat;

import com.brivivel.android.app.data.Streamable;

import java.util.List;

/**
 * One page of chat messages, newest first; cursor is "0" on the last page.
 */
public class MessageListResponse implements Streamable<Message> {

    /**
     * Sent back to get the next page; "0" means no page follows.
     */
    public String cursor;
    public List<Message> items;

    @Override
    public String getCursor() {
        return cursor;
    }

    @Override
    public List<Message> getItems() {
        return items;
    }
}
