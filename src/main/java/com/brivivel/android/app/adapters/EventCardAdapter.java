/*
 * Binds event cards into rows of one layout. Each card is a ReactiveDataFacade.EventCardTuple
 * whose second part holds the event and whose first part holds the attendee and access state.
 * Name, date span and venue are hidden when missing through Utils.setValueOrHide, and the icon
 * comes from Picasso. A check-in badge shows only for checked-in attendees who have access.
 */
package com.brivivel.android.app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.base.ImmutableListCustomViewAdapter;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class EventCardAdapter extends ImmutableListCustomViewAdapter<ReactiveDataFacade.EventCardTuple, EventCardAdapter.ViewHolder> {

    public static class ViewHolder {
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.date)
        public TextView date;
        @BindView(R.id.location)
        public TextView location;
        @BindView(R.id.icon)
        public ImageView icon;
        @BindView(R.id.checkined_image_view)
        public View checkinedImageView;
        @BindView(R.id.unlocked_image_view)
        public View unlockedImageView;
        @BindView(R.id.eventbrite_image_view)
        public View eventbriteImageView;
    }

    public EventCardAdapter(Context context, List<ReactiveDataFacade.EventCardTuple> items) {
        super(context, R.layout.adapter_item_event_card, items, ViewHolder.class);
    }

    @Override
    protected void bindView(ViewHolder holder, ReactiveDataFacade.EventCardTuple item, int position, View convertView, ViewGroup parent) {
        Utils.setValueOrHide(item.second.name, holder.name);

        final String dateSpanAsString = Utils.getDateSpan(
            getContext(),
            item.second.startDate,
            item.second.endDate
        );

        // A missing end date counts as not ended, because nullSafe then returns the given false.
        final boolean eventEnded = Utils.nullSafe(() -> item.second.endDate.isBefore(org.joda.time.LocalDate.now()), false);
        // Ended events get ", " and the end year appended to the date span.
        final String dateAsString = eventEnded
            ? dateSpanAsString + ", " + item.second.endDate.getYear()
            : dateSpanAsString;

        Utils.setValueOrHide(dateAsString, holder.date);
        Utils.setValueOrHide(item.second.venue, holder.location);

        // An empty crop URL becomes null, so Picasso shows the placeholder instead of loading from
        // an empty path.
        final String iconUrl = Utils.nullIfEmptyString(Utils.nullSafe(() -> item.second.icon.origin.cropUrl));
        Picasso.with(getContext())
            .load(iconUrl)
            .placeholder(R.drawable.placeholder_event)
            .fit()
            .into(holder.icon);

        // All three badges are hidden first so a recycled row does not keep one from its previous
        // event; only the check-in badge can be shown again below.
        holder.checkinedImageView.setVisibility(View.GONE);
        holder.unlockedImageView.setVisibility(View.GONE);
        holder.eventbriteImageView.setVisibility(View.GONE);

        // Needs both the attendee's checked-in flag and access, and a null anywhere in the chain
        // yields false.
        final boolean checkedIn = Utils.nullSafe(() -> item.first.attendee.checkedIn && item.first.access, false);

        holder.checkinedImageView.setVisibility(checkedIn ? View.VISIBLE : View.GONE);
    }

}
