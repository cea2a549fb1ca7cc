/*
 * Shows notes in the sectioned guide list with inflated section headers, and tracks a
 * multi-selection keyed by adapter position. Selection mode lasts while any position within the
 * item count is selected. In that mode each row shows a selection icon, coloured with the app
 * colour when chosen, and its layout changes with whether the note has a tag. Clicks and long
 * clicks forward the bound position to an OnNoteClickListener. The owner drives selection through
 * toggleSelection and removeSelection and reads it through the count and id getters.
 */
package com.brivivel.android.app.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.guide.BaseGuideSectionedAdapter;
import com.brivivel.android.app.adapters.note.TagsAdapter;
import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;
import com.brivivel.android.app.model.briefcase.notes.ObjectTag;
import com.brivivel.android.app.utils.Utils;

import org.joda.time.LocalDateTime;

import java.util.List;

public class NotesAdapter extends BaseGuideSectionedAdapter<NoteBriefcase> {

    private LayoutInflater inflater;

    private Context context;

    /**
     * Holds only selected positions, each mapped to true; deselecting deletes the key, so size()
     * equals the selected count.
     */
    private SparseBooleanArray mSelectedItemsIds = new SparseBooleanArray();

    private OnNoteClickListener mOnNoteClickListener;

    private int appColor;

    public static class NoteViewHolder extends BaseGuideViewHolder {
        @BindView(R.id.time)
        TextView timeView;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.selection_icon)
        ImageView selectionIcon;
        @BindView(R.id.tags)
        ViewGroup tagsView;
        @BindView(R.id.content)
        View content;

        public NoteViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public NotesAdapter(BaseAppActivity activity) {
        super(activity, null);
        context = activity;
        inflater = LayoutInflater.from(context);
        appColor = activity.getAppColor();
    }

    @Override
    protected BaseGuideViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View notesCardView = inflater.inflate(R.layout.adapter_item_note, parent, false);
        return new NoteViewHolder(notesCardView);
    }

    @Override
    protected SectionHeaderViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent) {
        View v = inflater.inflate(R.layout.title_text_view, parent, false);
        v.setBackgroundResource(R.drawable.bg_title_with_dividers);
        return new SectionHeaderViewHolder(v);
    }

    @Override
    protected void onBindItemViewHolder(BaseGuideViewHolder holder, int position) {
        // Header holders and any other holder types are skipped here.
        if(!(holder instanceof NoteViewHolder))
            return;

        NoteViewHolder noteViewHolder = (NoteViewHolder)holder;
        NoteBriefcase noteBriefcase = getItem(position);

        if (isInSelectionMode()) {
            noteViewHolder.selectionIcon.setVisibility(View.VISIBLE);
            // The selected icon's first layer is a GradientDrawable circle, recoloured to the app
            // colour.
            if (mSelectedItemsIds.get(position)) {
                LayerDrawable layerDrawable = (LayerDrawable) context.getResources()
                        .getDrawable(R.drawable.ic_note_selected);

                GradientDrawable circleGradientDrawable = (GradientDrawable) layerDrawable
                        .getDrawable(0);
                circleGradientDrawable.setColor(appColor);
                noteViewHolder.selectionIcon.setImageDrawable(layerDrawable);
            } else {
                noteViewHolder.selectionIcon.setImageResource(R.drawable.ic_note_selection_unselected);
            }
        } else {
            noteViewHolder.selectionIcon.setVisibility(View.GONE);
        }

        // Descriptions are cut to two lines.
        noteViewHolder.description.setMaxLines(2);
        noteViewHolder.description.setText(noteBriefcase.attrs.text);
        // The timestamp is in seconds, so 1500 becomes 1500000 ms before conversion.
        LocalDateTime dateTime = Utils.getDateTimeFromTimestamp(noteBriefcase.timestamp * 1000);
        String time = Utils.formatLocalDateTime(context, dateTime);
        noteViewHolder.timeView.setText(time);

        // Cleared before each bind so a recycled row never keeps the previous note's tag view.
        noteViewHolder.tagsView.removeAllViews();

        if(noteBriefcase.attrs.tag == null) {
            noteViewHolder.tagsView.setVisibility(View.GONE);
            // Without a tag, selection mode makes the description fill the row and centres it
            // vertically; outside selection mode the text wraps at the top left. forceLayout asks
            // for a new measure with the changed sizes.
            if (isInSelectionMode()) {
                noteViewHolder.content.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                noteViewHolder.description.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                noteViewHolder.description.setGravity(Gravity.CENTER_VERTICAL);
                noteViewHolder.content.forceLayout();
            } else {
                noteViewHolder.description.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                noteViewHolder.content.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                noteViewHolder.description.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                noteViewHolder.description.setGravity(Gravity.TOP | Gravity.LEFT);
                noteViewHolder.content.forceLayout();
            }
        } else {
            if (isInSelectionMode()) {
                noteViewHolder.content.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                noteViewHolder.description.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                noteViewHolder.description.setGravity(Gravity.TOP | Gravity.LEFT);
                noteViewHolder.content.forceLayout();
            }
            noteViewHolder.tagsView.setVisibility(View.VISIBLE);
            ObjectTag tag = noteBriefcase.attrs.tag;
            // Builds one tag view through TagsAdapter and adds it to the tags container.
            TagsAdapter.TagViewHolder tagViewHolder = TagsAdapter.createTagHolder(context, noteViewHolder.tagsView);
            TagsAdapter.bindTagHolder(tagViewHolder, tag);
            noteViewHolder.tagsView.addView(tagViewHolder.itemView);
        }

        // The position is captured when the row binds.
        noteViewHolder.itemView.setOnClickListener(v -> notifyNoteClick(position, v));
        noteViewHolder.itemView.setOnLongClickListener(v -> notifyNoteLongClick(position, v));
    }

    void notifyNoteClick(int position, View ignored) {
        if (mOnNoteClickListener != null) {
            mOnNoteClickListener.onNoteClick(position);
        }
    }

    boolean notifyNoteLongClick(int position, View ignored) {
        if (mOnNoteClickListener != null) {
            mOnNoteClickListener.onNoteLongClick(position);
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    public interface OnNoteClickListener {
        void onNoteClick(int position);
        void onNoteLongClick(int position);
    }

    public void setOnNoteClickListener(OnNoteClickListener listener) {
        mOnNoteClickListener = listener;
    }

    /**
     * Flips the stored state for the position.
     */
    public void toggleSelection(int position) {
        selectView(position, !mSelectedItemsIds.get(position));
    }

    /**
     * Replaces the array and rebinds all rows so every selection icon is hidden.
     */
    public void removeSelection() {
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    private boolean isInSelectionMode() {
        // Scans every position on each call, and each bound row calls it twice.
        for (int i = 0; i < getItemCount(); i++) {
            if (mSelectedItemsIds.get(i)) {
                return true;
            }
        }
        return false;
    }

    private void selectView(int position, boolean value) {
        // True when nothing was selected before this change. In that case every row rebinds to
        // show its selection icon; otherwise only the changed row is refreshed.
        boolean wasEditing = mSelectedItemsIds.size() == 0;
        if (value) {
            mSelectedItemsIds.put(position, value);
        } else {
            mSelectedItemsIds.delete(position);
        }
        if(wasEditing)
            notifyDataSetChanged();
        else
            notifyItemChanged(position);
    }

    public int getSelectedCount() {
        return mSelectedItemsIds.size();
    }

    /**
     * Returns the base class's items field itself.
     */
    public List<Object> getItems() {
        return items;
    }

    public SparseBooleanArray getSelectedIds() {
        // Returns the live array, so changes the caller makes to it change the adapter's
        // selection.
        return mSelectedItemsIds;
    }
}
