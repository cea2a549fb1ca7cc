package com.brivivel.android.app.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.brivivel.android.app.R;
import com.brivivel.android.app.utils.StickyHeaderSectionIndexer;

/**
 * Header laid over the top of a list that shows the section of the first visible row. The next
 * section's header pushes it up as it scrolls in. The header view itself goes into the
 * sticky_content container this layout creates.
 */
public class StickyHeaderLayout extends FrameLayout {

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout content = new FrameLayout(context);
        content.setId(R.id.sticky_content);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void doTheStickyThing(RecyclerView recyclerView, StickyHeaderSectionIndexer indexer) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // NO_POSITION when the list has no rows; the header is then left as it is.
        int first = layoutManager.findFirstVisibleItemPosition();
        if (first != RecyclerView.NO_POSITION) {
            int section = indexer.getSectionForPosition(first);
            // findViewByPosition gives null when the next section's first row is not laid out. The
            // header then stays unpushed.
            stick(indexer, section, layoutManager.findViewByPosition(indexer.getPositionForSection(section + 1)));
        }
    }

    public void doTheStickyThing(AbsListView listView, StickyHeaderSectionIndexer indexer) {
        int first = listView.getFirstVisiblePosition();
        if (listView.getCount() > 0) {
            int section = indexer.getSectionForPosition(first);
            // getChildAt takes an index among visible children, hence minus first. An index
            // outside them gives null.
            stick(indexer, section, listView.getChildAt(indexer.getPositionForSection(section + 1) - first));
        }
    }

    /**
     * Rows before the first section (section -1) leave the header as it is.
     */
    private void stick(StickyHeaderSectionIndexer indexer, int section, View nextSectionView) {
        if (section >= 0) {
            indexer.updateHeaderView(this, section);
        }
        // Example: header 48 px high and next header's top at 30 gives a translation of -18. A top
        // at 48 or more gives 0.
        int nextTop = nextSectionView == null ? getHeight() : nextSectionView.getTop();
        // The min with 0 stops the header from ever moving below its place.
        setTranslationY(Math.min(0, nextTop - getHeight()));
    }
}
