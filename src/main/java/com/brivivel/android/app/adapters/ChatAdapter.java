/*
 * Shows chat messages in a RecyclerView, choosing one of two row layouts by whether the sender's
 * badge id equals the badge id given to the constructor. Each bind compares the row with the item
 * just before it to decide whether time, avatar and bubble tail appear. It loads a letters avatar
 * as the fallback for the sender's icon, and for own messages it marks failed deliveries. Tapping
 * a failed own message opens a popup whose retry and cancel choices hand the message back to the
 * ChatController. New messages enter at index 0 through add.
 */
package com.brivivel.android.app.adapters;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.base.ListRecyclerViewAdapter;
import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.providers.ChatController;
import com.brivivel.android.app.utils.AvatarUtils;
import com.brivivel.android.app.utils.IdGenerator;
import com.brivivel.android.app.utils.Utils;

import java.util.ArrayList;

public class ChatAdapter extends ListRecyclerViewAdapter<Message, ChatAdapter.MessageViewHolder> {
    private final Context ctx;
    private final String myBadgeId;
    private final ChatController mChatController;
    /**
     * Turns message ids, or the text when the id is missing, into the long ids returned by
     * getItemId.
     */
    private final IdGenerator<String> mIdGenerator = new IdGenerator<>();
    private final AvatarUtils.AvatarHoldersHelper<MessageViewHolder> mLettersAvatarHelper;

    public ChatAdapter(Context ctx,
                       String myBadgeId,
                       ChatController chatController) {

        this.ctx = ctx;
        this.myBadgeId = myBadgeId;
        mChatController = chatController;
        // Starts with an empty ArrayList so add has a list to insert into before any other data
        // arrives.
        swap(new ArrayList<Message>());
        mLettersAvatarHelper = new AvatarUtils.AvatarHoldersHelper<>();
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 means an own message (see getItemViewType), and the flag is passed on so
        // only own holders build a bubble drawable.
        final int layoutId = viewType == 0
            ? R.layout.adapter_item_chat_my_message
            : R.layout.adapter_item_chat_not_my_message;

        return new MessageViewHolder(LayoutInflater.from(ctx).inflate(layoutId, parent, false),
            viewType == 0);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        final Message message = getItem(position);

        // The first row always shows its time and avatar, since there is no earlier row to group
        // it with.
        boolean showDateTime = position == 0;

        if (!showDateTime) {
            final Message prevMessage = getItem(position - 1);

            final boolean sameCompany = prevMessage.entry.fromBadge.id.equals(message.entry.fromBadge.id);
            // Grouping uses the previous row's time minus this row's: if the previous row is
            // 240000 ms later, 240000 < 300000 (five minutes), so a row from the same sender hides
            // its header.
            final boolean sameTime = (prevMessage.entry.createdAt.getTime() - message.entry.createdAt.getTime()) < 5 * 60 * 1000;

            showDateTime = !sameCompany || !sameTime;
        }

        final String category = message.entry.text;
        // Text markers "<!-- next message --!>" that join several parts are shown as line breaks.
        holder.message.setText(category.replaceAll("<!-- next message --!>", "\n"));

        holder.time.setText(DateUtils.formatDateTime(ctx, message.entry.createdAt.getTime(), DateUtils.FORMAT_SHOW_TIME));

        final String avatarUrl = Utils.nullSafe(() -> message.entry.fromBadge.attrs.icon, null);

        // The letters avatar is built first so loadAvatarOrDefault can fall back to it when the
        // sender has no icon URL.
        BitmapDrawable defaultAvatar = mLettersAvatarHelper.getAvatarDrawable(ctx,
            holder,
            holder.icon,
            message.entry.fromBadge,
            holder.dSize);

        AvatarUtils.loadAvatarOrDefault(ctx, avatarUrl, holder.icon, defaultAvatar);

        // Time, avatar and tail share one flag, so a grouped row shows only its bubble.
        holder.time.setVisibility(showDateTime ? View.VISIBLE : View.GONE);
        holder.icon.setVisibility(showDateTime ? View.VISIBLE : View.GONE);
        holder.tailImageView.setVisibility(showDateTime ? View.VISIBLE : View.GONE);

        if (getItemViewType(position) == 0) {
            // Only own holders have a bubbleDrawable; rows from other senders keep their layout's
            // background.
            holder.messageLayout.setBackgroundDrawable(holder.bubbleDrawable);

            // Holders are recycled, so both branches set the tint, warning, click handling and
            // time colour; leaving one out would keep a failed look on a delivered message.
            if (ChatController.isFailed(message)) {
                holder.warningView.setVisibility(View.VISIBLE);
                DrawableCompat.setTint(holder.bubbleDrawable, 0xFFF0E5DD);
                holder.tailImageView.setColorFilter(0xFFF0E5DD);
                holder.messageLayout.setOnClickListener(v -> showMessageMenu(message, v));

                holder.time.setTextColor(0xFFC4672E);
                // A failed message always shows the not-delivered label, even inside a group where
                // the time would otherwise be hidden.
                holder.time.setVisibility(View.VISIBLE);
                holder.time.setText(R.string.not_delivered);
            } else {
                DrawableCompat.setTint(holder.bubbleDrawable, 0xFFE6E6E6);
                holder.tailImageView.setColorFilter(0xFFE6E6E6);
                holder.warningView.setVisibility(View.GONE);
                holder.messageLayout.setOnClickListener(null);
                // Setting a click listener makes a view clickable, so clickable is cleared after
                // the listener is removed.
                holder.messageLayout.setClickable(false);

                holder.time.setTextColor(ctx.getResources().getColor(R.color.default_text_date_time_color));
            }
        }

    }

    /**
     * Builds a two-item popup anchored on the tapped bubble; both choices act on the message
     * captured at bind time.
     */
    void showMessageMenu(Message message, View v) {
        final PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
        Menu menu = popupMenu.getMenu();

        MenuItem retry = menu.add(R.string.retry);
        retry.setOnMenuItemClickListener(menuItem -> retryMessage(message, menuItem));

        MenuItem cancel = menu.add(android.R.string.cancel);
        cancel.setOnMenuItemClickListener(menuItem -> cancelMessage(message, menuItem));

        popupMenu.show();
    }

    /**
     * The cast requires the message to be a ChatController.FakeMessage, and returning true marks
     * the menu click as handled.
     */
    boolean retryMessage(Message message, MenuItem item) {
        mChatController.retry((ChatController.FakeMessage) message);
        return true;
    }

    boolean cancelMessage(Message message, MenuItem item) {
        mChatController.cancel((ChatController.FakeMessage) message);
        return true;
    }

    @Override
    public long getItemId(int position) {
        // Messages without an id fall back to their text as the key.
        String id = getItem(position).id;
        return id != null
            ? mIdGenerator.getId(id)
            : mIdGenerator.getId(getItem(position).entry.text);
    }

    @Override
    public int getItemViewType(int position) {
        return isMy(getItem(position)) ? 0 : 1;
    }

    private boolean isMy(Message m) {
        // Compares the sender's badge id with myBadgeId, so every message needs a non-null sender
        // badge and id.
        return m.entry.fromBadge.id.equals(myBadgeId);
    }

    /**
     * Inserts at index 0 and notifies only that slot, so the new message appears in the first
     * position.
     */
    public void add(Message msg) {
        getItems().add(0, msg);
        notifyItemInserted(0);
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.message)
        TextView message;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.message_layout)
        ViewGroup messageLayout;
        @BindView(R.id.tail_image_view)
        ImageView tailImageView;
        @BindView(R.id.warning_view)
        View warningView;

        @BindDimen(R.dimen.widget_avatar_size)
        int dSize;

        Drawable bubbleDrawable;

        /**
         * ButterKnife binds the views and the avatar size. Own-message holders also load the
         * bubble background and wrap it with DrawableCompat so setTint can recolour it.
         */
        public MessageViewHolder(View itemView, boolean isMy) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            if (isMy) {
                bubbleDrawable = itemView.getContext().getResources().getDrawable(R.drawable.bg_chat_my_message);
                bubbleDrawable = DrawableCompat.wrap(bubbleDrawable);
            }
        }
    }


}
