/*
 * Shows sponsors as one flat list of guide rows, each with the name, the first line of the
 * description as subtitle and a bookmark star.
 */
package com.brivivel.android.app.adapters.guide;

import android.content.Context;

import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.controller.BookmarkController;

import java.util.List;

/**
 * Sponsors with the start of their description.
 */
public class SponsorsAdapter extends BaseGuideSectionedAdapter<Sponsor> {

    public SponsorsAdapter(Context context, BookmarkController bookmarkController, List<Sponsor> sponsors) {
        super(context, bookmarkController);
        setItems(sponsors);
    }

    @Override
    protected void onBindItemViewHolder(BaseGuideViewHolder holder, int position) {
        final Sponsor sponsor = getItem(position);
        bindRow(holder, sponsor.name, (String) Utils.nullSafe(SponsorSupplier.of(sponsor)), sponsor,
                SponsorClickListener.of(this, position), SponsorPositionAction.of(this, position));
    }

    /**
     * The first line of the sponsor's description; throws when it has none.
     */
    static String supplyValue(Sponsor sponsor) {
        // For "Gold partner\nMore text" this gives "Gold partner". A description with no line
        // break is returned whole, and an empty one gives an empty, hidden subtitle.
        return sponsor.description.split("\n")[0];
    }
}
