/*
 * Shows speakers as one flat list of guide rows, with the name, a subtitle joined from position
 * and company, and a bookmark star. It also loads each speaker's photo into the row's icon through
 * Picasso.
 */
package com.brivivel.android.app.adapters.guide;

import android.content.Context;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Texts;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Speakers with their photo, position and company.
 */
public class SpeakersAdapter extends BaseGuideSectionedAdapter<Speaker> {

    public SpeakersAdapter(Context context, BookmarkController bookmarkController, List<Speaker> speakers) {
        super(context, bookmarkController);
        setItems(speakers);
    }

    @Override
    protected void onBindItemViewHolder(BaseGuideViewHolder holder, int position) {
        final Speaker speaker = getItem(position);
        bindRow(holder, speaker.name, Texts.join(speaker.position, speaker.company), speaker,
                SpeakerClickListener.of(this, position), SpeakerPositionAction.of(this, position));
        // Picasso cancels an earlier request for the same icon, so a recycled row does not get the
        // previous speaker's photo; the placeholder shows until the photo arrives.
        Picasso.with(context)
                .load((String) Utils.nullSafe(SpeakerSupplier.of(speaker)))
                .placeholder(R.drawable.widget_avatar_placeholder)
                .into(((GuideItemViewHolder) holder).icon);
    }

    /**
     * The address of the speaker's photo; throws when the speaker has none.
     */
    static String supplyValue(Speaker speaker) {
        // A speaker with no photo makes this throw a NullPointerException.
        return speaker.photo.getURL();
    }
}
