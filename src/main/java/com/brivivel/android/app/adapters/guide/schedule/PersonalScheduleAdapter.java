/*
 * Adapter for a personal schedule: setItems turns a session list into rows, optionally adding one
 * header per day, and onBindViewHolder fills session rows through bindSession and header rows with
 * cached day titles. Flags set before binding choose headers, bookmark confirmation and
 * personalization, and getItem exposes the raw rows through the ItemAdapter interface.
 */
package com.brivivel.android.app.adapters.guide.schedule;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.AdapterAdapter;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.widget.controller.SessionReminderController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

import rx.functions.Action1;

public class PersonalScheduleAdapter extends BaseSessionsAdapter implements AdapterAdapter.ItemAdapter {

    /**
     * The header layout's root is itself the TextView, so the field is assigned by cast rather
     * than bound.
     */
    public static class SessionHeaderViewHolder extends SessionsAdapterViewHolder {
        TextView headerTextView;
        public SessionHeaderViewHolder(View itemView) {
            super(itemView);
            headerTextView = (TextView) itemView;
        }
    }

    private boolean showHeaders = true;
    private boolean changeItemWithoutConfirmation = false;
    private boolean isPersonalized = false;
    /**
     * Day titles built once per date and reused on later binds, since getDayHeaderTitle creates a
     * new spanned string on each call.
     */
    private final Map<LocalDate, CharSequence> titlesCache = new HashMap<>();

    public PersonalScheduleAdapter(Context context, SessionReminderController reminder) {
        super(context, reminder);
    }

    public void setShowHeaders(boolean showHeaders) {
        this.showHeaders = showHeaders;
    }

    public void setPersonalized(boolean isPersonalized) {
        this.isPersonalized = isPersonalized;
    }

    public void setChangeItemWithoutConfirmation(boolean changeItemWithoutConfirmation) {
        this.changeItemWithoutConfirmation = changeItemWithoutConfirmation;
    }

    @Override
    public SessionsAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is a session; any other value, which the base getItemViewType reports as 1
        // for headers, gets the header layout.
        switch (viewType) {
            case 0:
                return new SessionViewHolder(inflater.inflate(R.layout.adapter_item_session_personal, parent, false));
            default:
                return new SessionHeaderViewHolder(inflater.inflate(R.layout.adapter_item_session_header_personal, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(SessionsAdapterViewHolder holder, int position) {
        // The default path uses a callback built from this adapter; the overload below lets a
        // caller pass its own.
        onBindViewHolder(holder, position, SessionPositionCallback.of(this));
    }

    public void onBindViewHolder(SessionsAdapterViewHolder viewHolder, int position,
                                 Action1<Integer> itemRemovedCallback) {
        if (viewHolder instanceof SessionViewHolder) {
            SessionViewHolder holder = (SessionViewHolder) viewHolder;
            final Session session = (Session) items.get(position);
            bindSession(position, session, holder, itemRemovedCallback, changeItemWithoutConfirmation, isPersonalized);
        } else if (viewHolder instanceof SessionHeaderViewHolder) {
            SessionHeaderViewHolder holder = (SessionHeaderViewHolder) viewHolder;
            LocalDateTime item = (LocalDateTime) items.get(position);
            // Header rows store the first session's start time; only its date is used for the
            // title and the cache key.
            LocalDate date = item.toLocalDate();
            CharSequence dayTitle = titlesCache.get(date);

            if (dayTitle == null) {
                dayTitle = getDayHeaderTitle(date);
                titlesCache.put(date, dayTitle);
            }

            holder.headerTextView.setText(dayTitle);
        }
    }

    /**
     * Sessions should arrive sorted by start time: a header is added whenever the day of year
     * differs from the previous session's, so Mon 9:00, Mon 11:00, Tue 9:00 gives [Mon 9:00, s1,
     * s2, Tue 9:00, s3], while out-of-order days get repeated headers.
     */
    public void setItems(List<Session> sessions) {
        items.clear();
        if (!showHeaders) {
            items.addAll(sessions);
            notifyDataSetChanged();
        } else {
            // -1 never equals a day of year, so the first session always gets a header.
            int prevDay = -1;
            for (Session session : sessions) {
                LocalDateTime time = session.startTime;
                int dayOfYear = time.getDayOfYear();
                if (prevDay != dayOfYear) {
                    items.add(time);
                    prevDay = dayOfYear;
                }
                items.add(session);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }
}
