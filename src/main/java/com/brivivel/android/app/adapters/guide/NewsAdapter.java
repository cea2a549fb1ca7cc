/*
 * Lists news feed items through a base adapter that inflates adapter_item_news for each row and
 * hands bindView a ViewHolder whose fields are bound by annotations. bindView shows the title as
 * plain text and the publication time, which formatTime derives from the item's date.
 */
package com.brivivel.android.app.adapters.guide;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.base.ImmutableListCustomViewAdapter;
import com.brivivel.android.app.model.rss.RssFeed;
import com.brivivel.android.app.utils.Utils;

/**
 * The items of a news feed, each with its title and when it was published.
 */
public class NewsAdapter extends ImmutableListCustomViewAdapter<RssFeed.Item, NewsAdapter.ViewHolder> {

    public static class ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.time)
        TextView time;
    }

    public NewsAdapter(Context context) {
        super(context, R.layout.adapter_item_news, ViewHolder.class);
    }

    @Override
    protected void bindView(ViewHolder holder, RssFeed.Item item, int position, View convertView, ViewGroup parent) {
        // fromHtml decodes markup and entities, and toString drops the styling, so the row shows
        // plain text; a null title clears the view.
        holder.title.setText(item.title != null ? Html.fromHtml(item.title).toString() : null);
        // The time view is hidden when formatTime returns null.
        Utils.setValueOrHide(formatTime(getContext(), item), holder.time);
    }

    /**
     * The item's publication date and time, or null when it has none.
     */
    public static String formatTime(Context context, RssFeed.Item item) {
        // The date's milliseconds are turned into a date-time and then formatted with the context;
        // an item without pubDate yields null.
        return item.pubDate != null
                ? Utils.formatLocalDateTime(context, Utils.getDateTimeFromTimestamp(item.pubDate.getTime())) : null;
    }
}
