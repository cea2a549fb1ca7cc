/*
 * Shows exhibitors as one flat list of guide rows, each with the exhibitor's name, a subtitle
 * obtained through ExhibitorSupplier and Utils.nullSafe, and a bookmark star. supplyValue picks
 * the first booth's name.
 */
package com.brivivel.android.app.adapters.guide;

import android.content.Context;

import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.controller.BookmarkController;

import java.util.List;

/**
 * Exhibitors with their booth.
 */
public class ExhibitorsAdapter extends BaseGuideSectionedAdapter<Exhibitor> {

    public ExhibitorsAdapter(Context context, BookmarkController bookmarkController, List<Exhibitor> exhibitors) {
        super(context, bookmarkController);
        // No title rows are added, so every position holds an exhibitor.
        setItems(exhibitors);
    }

    @Override
    protected void onBindItemViewHolder(BaseGuideViewHolder holder, int position) {
        final Exhibitor exhibitor = getItem(position);
        bindRow(holder, exhibitor.name, (String) Utils.nullSafe(ExhibitorSupplier.of(exhibitor)), exhibitor,
                ExhibitorClickListener.of(this, exhibitor), ExhibitorPositionAction.of(this, position));
    }

    /**
     * The name of the exhibitor's first booth, or null when it has none.
     */
    static String supplyValue(Exhibitor exhibitor) {
        // An exhibitor with no booths gets null, which bindRow turns into a hidden subtitle.
        return exhibitor.booths.isEmpty() ? null : exhibitor.booths.get(0).name;
    }
}
