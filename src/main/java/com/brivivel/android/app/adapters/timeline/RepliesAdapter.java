/*
 * List adapter for a post's replies. Each row shows the reply's avatar, owner name, relative time
 * and text. getView reuses a recycled row when one is given and sets every field again, so no
 * value from an earlier reply stays. A tap on the avatar or on the text passes the row's position
 * and reply to the listener.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.timeline.TimelineDetails;
import com.brivivel.android.app.utils.AvatarUtils;
import com.brivivel.android.app.utils.Utils;

import java.util.Collections;
import java.util.List;

/**
 * The replies of a post, oldest first: who wrote each, when, and its text. A tap on the avatar or
 * on the text goes to the listener.
 */
public class RepliesAdapter extends BaseAdapter {

    public interface ReplyActionListener {
        void onIconClicked(int position, TimelineDetails.Reply reply);

        void onTextClicked(int position, TimelineDetails.Reply reply);
    }

    private final Context mContext;
    private final List<TimelineDetails.Reply> mReplies;
    private final ReplyActionListener mListener;

    public RepliesAdapter(Context context, List<TimelineDetails.Reply> replies, ReplyActionListener listener) {
        mContext = context;
        // A null list becomes an empty list, so getCount returns 0. A non-null list is kept by
        // reference, and the caller's later changes show up on the next refresh.
        mReplies = replies != null ? replies : Collections.<TimelineDetails.Reply>emptyList();
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mReplies.size();
    }

    @Override
    public TimelineDetails.Reply getItem(int position) {
        return mReplies.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a reply's id changes when replies are inserted before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is used as it is, which is why every view below is set again.
        final View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.adapter_item_reply, parent, false);
        final TimelineDetails.Reply reply = getItem(position);
        final ImageView icon = (ImageView) view.findViewById(R.id.reply_icon);
        AvatarUtils.loadAvatarForAttendee(mContext, reply.owner, icon,
                mContext.getResources().getDimensionPixelSize(R.dimen.widget_avatar_size));
        ((TextView) view.findViewById(R.id.reply_name)).setText(Utils.nullSafe(() -> reply.owner.badge.attrs.name));
        ((TextView) view.findViewById(R.id.reply_time)).setText(reply.createdAt == null ? null
                : Utils.getRelativeTimeSpanString(reply.createdAt.getTime(), mContext));
        final TextView text = (TextView) view.findViewById(R.id.reply_text);
        text.setText(reply.text);
        // The listeners are set again on each bind, so a recycled row reports the position and
        // reply it shows now and not those of its earlier use.
        icon.setOnClickListener(v -> mListener.onIconClicked(position, reply));
        text.setOnClickListener(v -> mListener.onTextClicked(position, reply));
        return view;
    }
}
