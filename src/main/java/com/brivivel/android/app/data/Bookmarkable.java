package com.brivivel.android.app.data;

/**
 * An object the user can add to favorites; bookmarks point at it by its id.
 */
public interface Bookmarkable extends Identifiable {
}
