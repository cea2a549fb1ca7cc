/*
 * Lists the items a note can be tagged with, each row showing an icon for the item's kind and its
 * name, and reports a tapped tag to a listener. The static createTagHolder, bindTagHolder and
 * tagName let other screens show a single tag with the same layout and wording without this
 * adapter. onCreateViewHolder and onBindViewHolder use those same helpers, so both uses look
 * alike.
 */
package com.brivivel.android.app.adapters.note;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.briefcase.notes.ObjectTag;
import com.brivivel.android.app.model.briefcase.notes.Taggable;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The tags a note can be given: one row per item, with an icon of its kind and its name. The
 * holder also shows a note's tag on its own.
 */
public class TagsAdapter extends RecyclerView.Adapter<TagsAdapter.TagViewHolder> {

    public static class TagViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        TagViewHolder(View itemView) {
            super(itemView);
            // The layout adapter_item_tag must provide both ids.
            icon = (ImageView) itemView.findViewById(R.id.tag_icon);
            name = (TextView) itemView.findViewById(R.id.tag_name);
        }
    }

    private final Context context;
    /**
     * setTags copies the given list in here, and positions index this copy.
     */
    private final List<ObjectTag> tags = new ArrayList<>();
    /**
     * Must be set before a row can be tapped, because the click lambda calls it without a null
     * check.
     */
    private Action1<ObjectTag> onTagClickListener;

    public TagsAdapter(Context context) {
        this.context = context;
    }

    public static TagViewHolder createTagHolder(Context context, ViewGroup parent) {
        return new TagViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_item_tag, parent, false));
    }

    public static void bindTagHolder(TagViewHolder holder, ObjectTag tag) {
        holder.name.setText(tagName(tag.object));
        // Session gets the schedule icon, Place the maps icon, and anything else, attendees
        // included, the people icon.
        holder.icon.setImageResource(tag.object instanceof Session ? R.drawable.ic_feature_schedule
                : tag.object instanceof Place ? R.drawable.ic_feature_maps : R.drawable.ic_feature_people);
    }

    /**
     * The name of a session, a place or a person.
     */
    public static String tagName(Taggable taggable) {
        if (taggable instanceof Attendee) {
            // The attendee's name is read through badge and attrs, wrapped in Utils.nullSafe.
            return Utils.nullSafe(() -> ((Attendee) taggable).badge.attrs.name);
        }
        if (taggable instanceof Session) {
            return ((Session) taggable).getName();
        }
        if (taggable instanceof Place) {
            return ((Place) taggable).getName();
        }
        // Any other kind of item is shown by its search text.
        return taggable.getSearchText();
    }

    public void setTags(List<ObjectTag> items) {
        tags.clear();
        tags.addAll(items);
        // Every row is redrawn, since the list is replaced as a whole.
        notifyDataSetChanged();
    }

    public void setOnTagClickListener(Action1<ObjectTag> listener) {
        onTagClickListener = listener;
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTagHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        final ObjectTag tag = tags.get(position);
        bindTagHolder(holder, tag);
        // The tag is captured at bind time, but the listener field is read at tap time, so a
        // listener set later still applies without rebinding.
        holder.itemView.setOnClickListener(v -> onTagClickListener.call(tag));
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }
}
