package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import xyz.danoz.recyclerviewfastscroller.sectionindicator.title.SectionTitleIndicator;

/**
 * Fast scroller bubble that shows the first letter of the section being scrolled through.
 */
public class SingleLetterSectionTitleIndicator extends SectionTitleIndicator<Object> {

    public SingleLetterSectionTitleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSection(Object section) {
        // A null section becomes the text "null", so "n" shows.
        final String title = String.valueOf(section);
        // An empty title is kept as is, because substring(0, 1) would throw on it.
        setTitleText(title.isEmpty() ? title : title.substring(0, 1));
    }
}
