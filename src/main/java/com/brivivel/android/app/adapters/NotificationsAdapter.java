/*
 * Shows each notification's text with a relative time since it was created, through a ButterKnife
 * holder inflated from the notification row layout.
 */
package com.brivivel.android.app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.base.ImmutableListCustomViewAdapter;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.utils.Utils;

/**
 * The notifications of the event, each with its text and how long ago it was sent.
 */
public class NotificationsAdapter extends ImmutableListCustomViewAdapter<Notification, NotificationsAdapter.ViewHolder> {

    /**
     * The base adapter builds this holder with newInstance, so it needs to stay a static class
     * with a no-argument constructor; its fields are filled by binding.
     */
    public static class ViewHolder {
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.time)
        TextView time;
    }

    public NotificationsAdapter(Context context) {
        super(context, R.layout.adapter_item_notification, ViewHolder.class);
    }

    @Override
    protected void bindView(ViewHolder holder, Notification item, int position, View convertView, ViewGroup parent) {
        holder.text.setText(item.text);
        // A missing createdAt sets the time to null, clearing any text a reused row still shows.
        holder.time.setText(item.createdAt != null
                ? Utils.getRelativeTimeSpanString(item.createdAt.getTime(), getContext()) : null);
    }
}
