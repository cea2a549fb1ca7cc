/*
 * Keeps one flat list of rows in which Section objects are titles and every other element is an
 * item of type T, and shows it in a RecyclerView with view type 1 for titles and 0 for items.
 * setItems and setSections each replace the whole list and redraw it. Subclasses bind item rows in
 * onBindItemViewHolder, usually through bindRow, which fills the texts, the tap handler and the
 * bookmark star. Section indices are counted by scanning the list for Section rows in order, so
 * getSections, getPositionForSection and getSectionForPosition always agree on numbering.
 */
package com.brivivel.android.app.adapters.guide;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.AdapterAdapter;
import com.brivivel.android.app.utils.StickyHeaderSectionIndexer;
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.utils.DataUtils;
import com.brivivel.android.app.widget.controller.BookmarkController;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Rows of guide items, in one list or under the titles of their sections. A tap on a row reports
 * its item; an item that can be bookmarked gets a star that adds it to or removes it from the
 * favourites. View type 0 is an item, 1 a section title.
 */
public abstract class BaseGuideSectionedAdapter<T> extends RecyclerView.Adapter<BaseGuideSectionedAdapter.BaseGuideViewHolder>
        implements AdapterAdapter.ItemAdapter, StickyHeaderSectionIndexer {

    public static class BaseGuideViewHolder extends RecyclerView.ViewHolder {
        public BaseGuideViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * onBindViewHolder chooses title binding by testing for this class, so an override of
     * onCreateSectionHeaderViewHolder must still return this type.
     */
    public static class SectionHeaderViewHolder extends BaseGuideViewHolder {
        public SectionHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** The title of a section, among the rows. */
    private static final class Section {
        final String title;

        Section(String title) {
            this.title = title;
        }
    }

    /**
     * A row with an image, a name, a line below it and the favourite star.
     */
    public static class GuideItemViewHolder extends BaseGuideViewHolder {
        /**
         * Public so a subclass can load an image into it; bindRow never touches the icon.
         */
        public final ImageView icon;
        final TextView name;
        final TextView subtitle;
        final ImageView bookmark;

        public GuideItemViewHolder(View itemView) {
            super(itemView);
            // These ids must exist in the inflated layout, otherwise the fields are null and
            // bindRow fails on them.
            icon = (ImageView) itemView.findViewById(R.id.icon);
            name = (TextView) itemView.findViewById(R.id.name);
            subtitle = (TextView) itemView.findViewById(R.id.subtitle);
            bookmark = (ImageView) itemView.findViewById(R.id.bookmark);
        }
    }

    protected final Context context;
    protected final LayoutInflater inflater;
    private final BookmarkController mBookmarkController;
    /**
     * Position in this list is the adapter position; elements are not type-checked on insert, and
     * getItem casts them to T later.
     */
    protected final List<Object> items = new ArrayList<>();
    /**
     * Null until set; onItemClicked then does nothing.
     */
    private Action1<T> mOnItemClickListener;

    protected BaseGuideSectionedAdapter(Context context, BookmarkController bookmarkController) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        mBookmarkController = bookmarkController;
    }

    /**
     * Accepts any list with no title rows; its elements must be T, or getItem fails when a row is
     * bound.
     */
    public void setItems(List<?> rows) {
        items.clear();
        items.addAll(rows);
        notifyDataSetChanged();
    }

    /**
     * The items of each group under the group's title, in the order of the groups.
     */
    public void setItems(DataUtils.SortedData<String, ?> sortedData) {
        // For groups A and B with A mapped to [x, y] and B to [z], the rows become A, x, y, B, z.
        // Every group must have a list in data, because addAll is handed the map's value directly.
        items.clear();
        for (String group : sortedData.groups) {
            items.add(new Section(group));
            items.addAll(sortedData.data.get(group));
        }
        notifyDataSetChanged();
    }

    /**
     * The items under the titles of their sections; a section with no title shows its items only.
     */
    public void setSections(List<Pair<String, List<T>>> sections) {
        items.clear();
        for (Pair<String, List<T>> section : sections) {
            // Without a title row, these items count as part of the previous section, or as
            // section -1 when they come first.
            if (section.first != null) {
                items.add(new Section(section.first));
            }
            items.addAll(section.second);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(Action1<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * The item of a row; null for a section title.
     */
    @Override
    @SuppressWarnings("unchecked")
    public T getItem(int position) {
        final Object row = items.get(position);
        // The unchecked cast only fails where the returned value is used as T.
        return row instanceof Section ? null : (T) row;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Must stay in step with onCreateViewHolder, which treats 1 as a title and anything else
        // as an item.
        return items.get(position) instanceof Section ? 1 : 0;
    }

    @Override
    public BaseGuideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == 1 ? onCreateSectionHeaderViewHolder(parent) : onCreateItemViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseGuideViewHolder holder, int position) {
        // The choice follows the holder's class, and a title holder is only bound at a Section
        // row; the title layout's root view must be a TextView for the cast below.
        if (holder instanceof SectionHeaderViewHolder) {
            ((TextView) holder.itemView).setText(((Section) items.get(position)).title);
        } else {
            onBindItemViewHolder(holder, position);
        }
    }

    @Override
    public Object[] getSections() {
        // Rebuilt by a full scan on every call; the index of a title in this array is its section
        // index.
        final List<String> titles = new ArrayList<>();
        for (Object row : items) {
            if (row instanceof Section) {
                titles.add(((Section) row).title);
            }
        }
        return titles.toArray();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        int section = -1;
        for (int position = 0; position < items.size(); position++) {
            // Short-circuit evaluation means section only advances on title rows. With rows A, x,
            // B, y, index 1 reaches section 1 at position 2 and returns 2; an index with no title
            // returns -1.
            if (items.get(position) instanceof Section && ++section == sectionIndex) {
                return position;
            }
        }
        return -1;
    }

    /**
     * The section of a row; -1 for rows before the first section title.
     */
    @Override
    public int getSectionForPosition(int position) {
        int section = -1;
        // Counts title rows at or before the position, so a title belongs to its own section. With
        // rows A, x, B, y, position 3 gives 1 and position 0 gives 0; positions past the end give
        // the last section.
        for (int row = 0; row <= position && row < items.size(); row++) {
            if (items.get(row) instanceof Section) {
                section++;
            }
        }
        return section;
    }

    /**
     * sectionIndex must be a valid index into getSections; a -1 from getSectionForPosition would
     * throw here.
     */
    @Override
    public void updateHeaderView(StickyHeaderLayout layout, int sectionIndex) {
        ((TextView) layout.findViewById(R.id.header_text_view)).setText((String) getSections()[sectionIndex]);
    }

    /**
     * The inflated root must be a TextView, because onBindViewHolder casts itemView to set the
     * title.
     */
    protected SectionHeaderViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent) {
        return new SectionHeaderViewHolder(inflater.inflate(R.layout.utils_section_title, parent, false));
    }

    /**
     * An override must still return a GuideItemViewHolder if bindRow is used, since bindRow casts
     * to it.
     */
    protected BaseGuideViewHolder onCreateItemViewHolder(ViewGroup parent) {
        return new GuideItemViewHolder(inflater.inflate(R.layout.adapter_item_guide, parent, false));
    }

    /**
     * Only called for item rows, so getItem(position) is never null here.
     */
    protected abstract void onBindItemViewHolder(BaseGuideViewHolder holder, int position);

    /**
     * Fills a guide row; with no bookmark controller the star is hidden.
     */
    protected void bindRow(BaseGuideViewHolder holder, String name, String subtitle, Bookmarkable item,
                           View.OnClickListener onClick, Action0 onBookmarkChanged) {
        final GuideItemViewHolder row = (GuideItemViewHolder) holder;
        row.name.setText(name);
        row.subtitle.setText(subtitle);
        // A null or empty subtitle is hidden, so the name stands alone in the row.
        row.subtitle.setVisibility(subtitle == null || subtitle.isEmpty() ? View.GONE : View.VISIBLE);
        row.itemView.setOnClickListener(onClick);
        // With no controller or no bookmarkable item the star is hidden and no new star listener
        // is set.
        if (mBookmarkController == null || item == null) {
            row.bookmark.setVisibility(View.GONE);
            return;
        }
        row.bookmark.setVisibility(View.VISIBLE);
        // The icon is decided only at bind time, so onBookmarkChanged must cause a rebind of the
        // row (as onPositionAction does) for the star to change.
        row.bookmark.setImageResource(mBookmarkController.isBookmarked(item) ? R.drawable.ic_star_fl : R.drawable.ic_star_add_fl);
        row.bookmark.setOnClickListener(v -> {
            mBookmarkController.onBookmarkClicked(item);
            // onBookmarkChanged must be non-null whenever the star is shown.
            onBookmarkChanged.call();
        });
    }

    protected void onItemClicked(int position, View view) {
        // getItem returns null for a title position, so the listener would then get null.
        onItemClicked(getItem(position), view);
    }

    protected void onItemClicked(T item, View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.call(item);
        }
    }

    protected void onPositionAction(int position) {
        // Rebinding the row makes bindRow read the bookmark state again.
        notifyItemChanged(position);
    }
}
