/*
 * Lists the about sections by title, each row reporting its position to the click listener given
 * through setOnClickListener.
 */
package com.brivivel.android.app.adapters.guide;

import android.content.Context;

import com.brivivel.android.app.model.features.items.AboutSection;

import java.util.List;

import rx.functions.Action1;

/**
 * Sections of the about feature, by title.
 */
public class AboutAdapter extends BaseGuideSectionedAdapter<AboutSection> {

    public AboutAdapter(Context context, List<AboutSection> sections) {
        // No bookmark controller is given to the base adapter.
        super(context, null);
        setItems(sections);
    }

    public void setOnClickListener(Action1<AboutSection> onClickListener) {
        setOnItemClickListener(onClickListener);
    }

    @Override
    protected void onBindItemViewHolder(BaseGuideViewHolder holder, int position) {
        final AboutSection section = getItem(position);
        // Only a title is shown: no subtitle, no bookmarkable item and no row-change callback are
        // passed.
        bindRow(holder, section.title, null, null, view -> onItemClicked(position, view), null);
    }
}
