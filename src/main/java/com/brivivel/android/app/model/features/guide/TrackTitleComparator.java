/*
 * A stateless singleton comparator that orders tracks by title and keeps the track with id
 * "id_none" after every other track.
 */
package com.brivivel.android.app.model.features.guide;

import com.brivivel.android.app.model.features.items.Track;

import java.util.Comparator;

/**
 * Comparator to compare tracks by their title, keeping "id_none" last.
 */
final class TrackTitleComparator implements Comparator<Track> {

    private static final TrackTitleComparator INSTANCE = new TrackTitleComparator();

    private TrackTitleComparator() {
    }

    public static Comparator<Track> getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Track left, Track right) {
        // Example: ("id_none", X) gives 1 and (X, "id_none") gives -1. Otherwise titles compare
        // with String.compareTo, which is case-sensitive, and a null id or title throws
        // NullPointerException.
        return left.id.equals("id_none") ? 1 : (
                right.id.equals("id_none") ? -1 : left.title.compareTo(right.title)
        );
    }
}
