/*
 * Schedule adapter that groups sessions under time headers, and also under day headers when
 * showDayHeaders is set, and indexes those headers as sections for a sticky header. setItems
 * rebuilds the rows and then the section tables; getSections, getPositionForSection and
 * getSectionForPosition answer from those tables, and updateHeaderView renders a section into the
 * sticky header. showDayHeaders must be set before setItems, because rows and sections are built
 * from it then.
 */
package com.brivivel.android.app.adapters.guide.schedule;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.utils.StickyHeaderSectionIndexer;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.brivivel.android.app.widget.controller.SessionReminderController;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

import rx.functions.Action1;

public class SessionsRecyclerAdapter extends BaseSessionsAdapter implements StickyHeaderSectionIndexer {

    public static class SessionHeaderViewHolder extends SessionsAdapterViewHolder {
        @BindView(R.id.header_text_view) TextView headerTextView;

        public SessionHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Extends the time header holder so it shares the header_text_view binding; onBindViewHolder
     * must test for it before its parent type.
     */
    public static class SessionDayHeaderViewHolder extends SessionHeaderViewHolder {
        public SessionDayHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    boolean showDayHeaders = false;
    boolean personalizedSchedule = false;
    /**
     * Section header objects, their row positions, and for each row the index of the section it
     * falls under; null until the first setItems.
     */
    protected Object[] sections;
    protected List<Integer> sectionPositions;
    protected int[] sectionIndexes;

    public SessionsRecyclerAdapter(Context context, SessionReminderController controller) {
        super(context, controller);
    }

    @Override
    public SessionsAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a session, 1 a time header, 2 a day header, matching getItemViewType below.
        if (viewType == 0) {
            SessionViewHolder view = new SessionViewHolder(inflater.inflate(R.layout.adapter_item_session_new, parent, false));
            return view;
        } else if (viewType == 1) {
            return new SessionHeaderViewHolder(
                    inflater.inflate(R.layout.adapter_item_session_header, parent, false));
        } else {
            return new SessionDayHeaderViewHolder(
                    inflater.inflate(R.layout.adapter_item_session_day_header, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(SessionsAdapterViewHolder viewHolder, int position) {
        onBindViewHolder(viewHolder, position, RecyclerPositionCallback.of(this));
    }

    public void onBindViewHolder(SessionsAdapterViewHolder viewHolder, int position,
                                 Action1<Integer> itemImageClickListener) {
        if (viewHolder instanceof SessionViewHolder) {
            SessionViewHolder holder = (SessionViewHolder) viewHolder;
            final Session session = (Session) items.get(position);
            // Bookmark changes always go through confirmation here; only personalization varies.
            bindSession(position, session, holder, itemImageClickListener, false, personalizedSchedule);
        } else if (viewHolder instanceof SessionDayHeaderViewHolder) {
            SessionDayHeaderViewHolder holder = (SessionDayHeaderViewHolder) viewHolder;
            LocalDate item = (LocalDate) items.get(position);
            holder.headerTextView.setText(getDayHeaderTitle(item));
        } else if (viewHolder instanceof SessionHeaderViewHolder) {
            SessionHeaderViewHolder holder = (SessionHeaderViewHolder) viewHolder;
            LocalDateTime item = (LocalDateTime) items.get(position);
            final String timeStr = Utils.formatLocalTime(context, item);
            holder.headerTextView.setText(timeStr);
        }
    }

    public void setShowDayHeaders(boolean showDayHeaders) {
        this.showDayHeaders = showDayHeaders;
    }

    public void setPersonalizedSchedule(boolean personalizedSchedule) {
        this.personalizedSchedule = personalizedSchedule;
    }

    /**
     * With showDayHeaders on and sessions A and B at Mon 9:00, C at Mon 10:00 and D at Tue 9:00,
     * rows become [Mon, 9:00, A, B, 10:00, C, Tue, 9:00, D]. Time headers compare the full date
     * and time, so 9:00 on two days gives two headers; input should be sorted by start time.
     */
    public void setItems(List<Session> sessions) {
        items.clear();
        clearSections();
        LocalDateTime prevTime = null;
        int prevDay = -1;
        for (Session session : sessions) {
            LocalDateTime time = session.startTime;
            int dayOfYear = time.getDayOfYear();

            if (showDayHeaders && prevDay != dayOfYear) {
                items.add(time.toLocalDate());
                prevDay = dayOfYear;
            }

            if (!time.equals(prevTime)) {
                items.add(time);
                prevTime = time;
            }
            items.add(session);
        }
        buildSections();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Object obj = items.get(position);
        return obj instanceof Session ? 0 :
                (obj instanceof LocalDateTime ? 1 : 2);
    }

    private void clearSections() {
        sections = null;
        sectionPositions = null;
        sectionIndexes = null;
    }

    private void buildSections() {
        List<Object> sectionsList = new ArrayList<>();
        sectionPositions = new ArrayList<>();
        sectionIndexes = new int[this.items.size()];
        for (int index = 0; index < this.items.size(); index++) {
            Object item = this.items.get(index);
            boolean dayHeader = item instanceof LocalDate;
            // With day headers on, only LocalDate rows become sections; with them off no LocalDate
            // rows exist, so every time header is a section.
            if (dayHeader || (!showDayHeaders && item instanceof LocalDateTime)) {
                sectionsList.add(item);
                sectionPositions.add(index);
            }

            // Each row records the latest section at or before it; a row before any header would
            // get -1, but the first row is always a header when the list is non-empty. Rows [9:00,
            // A, B, 10:00, C] give sections [9:00, 10:00], positions [0, 3] and indexes [0, 0, 0,
            // 1, 1].
            sectionIndexes[index] = sectionsList.size() - 1;
        }
        sections = new Object[sectionsList.size()];
        sectionsList.toArray(sections);
    }

    @Override
    public Object[] getSections() {
        return this.sections;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // A negative or too-large index, or a table not yet built, gives -1.
        if (sectionIndex >= 0 && sectionPositions != null && sectionIndex < sectionPositions.size()) {
            return sectionPositions.get(sectionIndex);
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        if (sectionIndexes == null || sectionIndexes.length == 0 || position < 0) {
            return -1;
        } else {
            // Positions past the end clamp to the last row: position 7 with 5 rows reads index 4,
            // giving section 1 in the example above.
            position = position > sectionIndexes.length - 1 ? sectionIndexes.length - 1 : position;
            return sectionIndexes[position];
        }
    }

    @Override
    public void updateHeaderView(StickyHeaderLayout headerView, int headerSectionIndex) {
        TextView headerText = (TextView) headerView.findViewById(R.id.header_text_view);
        // The flag must match the one in force at the last setItems, since it decides whether
        // sections hold LocalDate or LocalDateTime values.
        if (showDayHeaders) {
            headerText.setText(getDayHeaderTitle((LocalDate) getSections()[headerSectionIndex]));
        } else {
            LocalDateTime time = (LocalDateTime) getSections()[headerSectionIndex];
            String timeStr = Utils.formatLocalTime(context, time);
            headerText.setText(timeStr);
        }
    }


}
