/*
 * Maps each item of an Rx stream to its id through one shared instance that keeps no state. An
 * item that is not a Bookmarkable fails with ClassCastException.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.data.Bookmarkable;

import rx.functions.Func1;

/**
 * Stateless: the id of each bookmarkable item.
 */
final class BookmarkableItemIdMapper implements Func1 {
    private static final BookmarkableItemIdMapper INSTANCE = new BookmarkableItemIdMapper();

    private BookmarkableItemIdMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return ((Bookmarkable) o).getId();
    }
}
