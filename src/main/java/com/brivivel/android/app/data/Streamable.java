package com.brivivel.android.app.data;

import java.util.List;

/**
 * One chunk of a cursor-paged source: its items and the cursor of the next chunk ("0" on the
 * last one).
 */
public interface Streamable<I extends Identifiable> {

    /**
     * Pass this back to get the next chunk; "0" means there are no more.
     */
    String getCursor();

    List<I> getItems();
}
