package com.brivivel.android.app.utils;

import android.widget.SectionIndexer;

import com.brivivel.android.app.widget.StickyHeaderLayout;

/**
 * Section indexer of a list with a sticky header, which it fills for a section.
 */
public interface StickyHeaderSectionIndexer extends SectionIndexer {
    /**
     * Shows section sectionIndex, numbered as in getSections, in the sticky header.
     */
    void updateHeaderView(StickyHeaderLayout layout, int sectionIndex);
}
