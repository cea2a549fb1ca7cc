package com.brivivel.android.app.model.timeline;

import com.brivivel.android.app.data.Streamable;

import java.util.List;

/**
 * One page of the timeline; cursor is "0" on the last page.
 */
public class TimelineListResponse implements Streamable<AbstractTimeLineContentItem> {

    public String cursor;
    /**
     * Mixed subclasses, each decoded by its own "type" field.
     */
    public List<AbstractTimeLineContentItem> items;

    @Override
    public String getCursor() {
        return cursor;
    }

    @Override
    public List<AbstractTimeLineContentItem> getItems() {
        return items;
    }
}
