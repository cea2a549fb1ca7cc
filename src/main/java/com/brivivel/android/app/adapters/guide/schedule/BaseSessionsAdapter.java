/*
 * Shared RecyclerView adapter for session lists: items holds Session objects mixed with header
 * objects, subclasses fill it and bind header rows, and bindSession fills session rows.
 * bindSession writes title, tracks, times, location, bookmark button, click listener and the now
 * view, adapting to layouts that lack separate time views. Stable ids come from an IdGenerator
 * keyed by session id or header value, and getDayHeaderTitle builds the relative-day labels
 * subclasses show. The listener and bookmark setters take effect on the next bind.
 */
package com.brivivel.android.app.adapters.guide.schedule;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.utils.IdGenerator;
import com.brivivel.android.app.utils.Truss;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.SessionNowView;
import com.brivivel.android.app.widget.TracksCirclesView;
import com.brivivel.android.app.widget.controller.SessionReminderController;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import rx.functions.Action1;

public abstract class BaseSessionsAdapter extends RecyclerView.Adapter<BaseSessionsAdapter.SessionsAdapterViewHolder> {

    /**
     * Fixed once when the adapter is built, from the default time zone; getDayHeaderTitle compares
     * dates against these three to choose the Today, Yesterday or Tomorrow labels.
     */
    private final LocalDate today = LocalDate.now();
    private final LocalDate yesterday = today.minusDays(1);
    private final LocalDate tomorrow = today.plusDays(1);

    public static interface SessionClickListener {
        void onSessionClicked(Session session, int position);
    }

    public static abstract class SessionsAdapterViewHolder extends RecyclerView.ViewHolder {
        public SessionsAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class SessionViewHolder extends SessionsAdapterViewHolder {

        @BindView(R.id.session_title) public TextView titleTextView;
        @BindView(R.id.session_description) public TextView descriptionTextView;
        /**
         * Start, end and now views are absent from some layouts; bindSession tests them for null
         * to choose how to show times.
         */
        @Nullable @BindView(R.id.session_start_time) public TextView startTimeView;
        @Nullable @BindView(R.id.session_end_time) public TextView endTimeView;
        @BindView(R.id.session_favorite) public ImageView favoriteButton;
        @Nullable @BindView(R.id.session_now) public SessionNowView mSessionNowView;
        @BindView(R.id.session_tracks) public TracksCirclesView tracksView;

        public SessionViewHolder(View itemView) {
            super(itemView);
        }
    }

    protected final Context context;
    protected LayoutInflater inflater;
    final Locale locale;
    private final DateTimeFormatter mDateAndMonthFormatter;

    protected boolean showBookmarkIcon = true;
    /**
     * Sessions interleaved with header objects; getItemViewType reports 0 for a Session and 1 for
     * anything else.
     */
    protected List<Object> items = new ArrayList<>();
    private IdGenerator<String> mIdGenerator = new IdGenerator<>();
    protected SessionClickListener sessionClickListener;
    protected SessionReminderController reminderController;

    public BaseSessionsAdapter(Context context, SessionReminderController controller) {
        this.context = context;
        this.reminderController = controller;
        this.inflater = LayoutInflater.from(context);
        // getItemId returns key-based ids; RecyclerView rejects setHasStableIds once observers are
        // registered, and calling it in the constructor happens before any can be.
        setHasStableIds(true);
        locale = context.getResources().getConfiguration().locale;
        // Two-digit day and full month name in the device locale, used for the unstyled part of
        // day headers.
        mDateAndMonthFormatter = DateTimeFormat.forPattern("dd MMMM").withLocale(locale);
    }

    /**
     * The item-change callback and both flags go straight to the reminder controller's bookmark
     * binding; position is the adapter position at bind time.
     */
    protected void bindSession(final int position,
                               final Session session,
                               SessionViewHolder viewHolder,
                               Action1<Integer> itemChangeCallback,
                               boolean changeWithoutConfirmation,
                               boolean personalized) {

        Utils.setValueOrHide(session.title, viewHolder.titleTextView);
        Utils.setupSessionTracksColors(context, viewHolder.tracksView, session);

        String startTime = Utils.formatLocalTime(context, session.startTime);
        String endTime = Utils.formatLocalTime(context, session.endTime);

        // Compact layouts have no separate time views, so times and location merge into the
        // description: formatted times 9:00 and 10:00 with location Hall A give "9:00 - 10:00,
        // Hall A", and an empty location drops the comma part.
        if (viewHolder.startTimeView == null || viewHolder.endTimeView == null) {
            String description = TextUtils.isEmpty(session.location) ? String.format("%s - %s", startTime, endTime) :
                    String.format("%s - %s, %s", startTime, endTime, session.location);
            viewHolder.descriptionTextView.setText(description);
        } else {
            viewHolder.startTimeView.setText(startTime);
            viewHolder.endTimeView.setText(endTime);
            Utils.setValueOrHide(session.location, viewHolder.descriptionTextView);
        }

        if (showBookmarkIcon) {
            reminderController.bindBookmarkButton(session, viewHolder.favoriteButton,
                    PositionAction.of(itemChangeCallback, position),
                    changeWithoutConfirmation,
                    personalized);
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the row layout is the same
            // whether or not bookmarks are shown.
            viewHolder.favoriteButton.setVisibility(View.INVISIBLE);
        }

        // With no SessionClickListener set, no click handler is attached; otherwise the handler is
        // built from this adapter, the session and its bound position.
        if (sessionClickListener != null) {
            View.OnClickListener listener = SessionItemClickListener.of(this, session, position);
            viewHolder.itemView.setOnClickListener(listener);
        }

        // Only layouts with a now view get the interval, passed with the session's zoneId
        // alongside its start and end times.
        if (viewHolder.mSessionNowView != null) {
            viewHolder.mSessionNowView.setInterval(session.startTime, session.endTime, session.zoneId);
        }
    }

    // Passes the bound position to the item change callback.
    static void invokeCallback(Action1<Integer> callback, int position) {
        callback.call(position);
    }

    /**
     * The view argument is not used; sessionClickListener must be non-null when this runs.
     */
    void onItemClicked(Session session, int position, View view) {
        sessionClickListener.onSessionClicked(session, position);
    }

    public void setSessionClickListener(SessionClickListener sessionClickListener) {
        this.sessionClickListener = sessionClickListener;
    }

    public void setShowBookmarkIcon(boolean showBookmarkIcon) {
        this.showBookmarkIcon = showBookmarkIcon;
    }

    /**
     * The label is the weekday name in the adapter locale, replaced by the Today, Yesterday or
     * Tomorrow string when the date matches; the bold span covers the label and the comma, and the
     * day and month follow outside it, so a date equal to today gives a bold "Today, " followed by
     * the formatted day and month.
     */
    public CharSequence getDayHeaderTitle(LocalDate item) {
        String dateText = item.dayOfWeek().getAsText(locale);

        if (today.isEqual(item)) {
            dateText = context.getString(R.string.today);
        } else if (yesterday.isEqual(item)) {
            dateText = context.getString(R.string.yesterday);
        } else if (tomorrow.isEqual(item)) {
            dateText = context.getString(R.string.tomorrow);
        }

        String datePart = item.toString(mDateAndMonthFormatter);
        return new Truss()
                .pushSpan(new StyleSpan(Typeface.BOLD))
                .append(dateText)
                .append(", ")
                .popSpan()
                .append(datePart)
                .build();
    }

    @Override
    public long getItemId(int position) {
        // Ids come from keys: session id, the time's UTC millis as a string, or toString
        // for other headers; equal keys give equal ids.
        Object immutable = items.get(position);

        if (immutable instanceof Session) {
            return mIdGenerator.getId(((Session) immutable).id);
        } else if (immutable instanceof LocalDateTime) {
            // Reading the wall-clock time as if it were UTC yields one millisecond value per local
            // time regardless of the device zone, so the same header time always maps to the same
            // key.
            long timestamp = ((LocalDateTime) immutable).toDateTime(DateTimeZone.UTC).getMillis();
            return mIdGenerator.getId(Long.toString(timestamp));
        }
        // Any other item, such as a LocalDate day header, is keyed by its toString value.
        return mIdGenerator.getId(immutable.toString());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof Session) {
            return 0;
        } else {
            return 1;
        }
    }

}
