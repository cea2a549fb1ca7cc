package com.brivivel.android.app.fragments.schedule;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.schedule.SessionsRecyclerAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Day;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.ScrollableContainer;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;
import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;

import java.util.List;

/**
 * Fragment showing sessions of a specific day.
 */
public class DayFragment extends BaseAppFragment implements AppStageInjectable, ScrollableContainer {

    @BindView
    ObservableRecyclerView mRecyclerView;
    @BindView
    StickyHeaderLayout mStickyHeaderLayout;

    @BindView
    View mNoContent;

    PersonalSchedulesDataset personalSchedulesDataset;

    SessionReminderController sessionReminderController;

    KeenHelper keenHelper;

    private SessionsRecyclerAdapter mSessionsAdapter;

    private rx.h.c_2<ScrollableContainer.Direction> scrollSubject;

    int dayIndex;
    String eventId;
    String scheduleId;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_day;
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, not per view, so the stream from getScrollObservable outlives view
        // recreation; it is completed only in onDestroy.
        scrollSubject = rx.h.c_2.v();
        mSessionsAdapter = new SessionsRecyclerAdapter(getActivity(), sessionReminderController);
        mSessionsAdapter.setSessionClickListener(DaySessionClickListener.create(this));
    }

    void openSession(Session session, int index) {
        keenHelper.reportObjectDetails(
                eventId,
                session.type,
                session.id,
                eventId,
                "feature"
        );
        getBaseActivity().switchContent(
                new SessionFragmentBuilder(session.id)
                        .initialSession(session)
                        .build()
        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Copied into locals so the config mapper captures the ids present when this view is
        // created.
        final String eId = eventId;
        final String sId = scheduleId;
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mSessionsAdapter);
        mRecyclerView.addItemDecoration(new TwoWayDividerDecoration(
                getResources().getDrawable(R.drawable.divider_guide_section_header),
                getResources().getDrawable(R.drawable.divider_session_list), 1
        ));
        // The sticky header reuses the session header layout; inflated with attachToRoot false and
        // then added explicitly.
        ViewGroup stickyContent =
                ((ViewGroup) mStickyHeaderLayout.findViewById(R.id.sticky_content));
        LayoutInflater inflater = LayoutInflater.from(getContext());
        stickyContent.addView(inflater.inflate(R.layout.adapter_item_session_header,
                stickyContent, false));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll so the sticky header tracks the first visible section.
                mStickyHeaderLayout.doTheStickyThing(recyclerView, mSessionsAdapter);
            }
        });

        // Tied to the view lifetime so config updates stop reaching views that are gone.
        addUntilDestroyView(
                getBaseActivity().getHoustonProvider()
                        .getApplicationConfig()
                        .n(DayStageConfigMapper.create(this, eId, sId))
                        .d(DayPairAction.create(this))
        );

        Utils.bindScrollListener(ScrollDirectionListener.create(scrollSubject), mRecyclerView);
    }

    rx.b_2 loadSessions(String scheduleId,
                               String dayId,
                               AppStageConfig appStageConfig) {
        // Assumes the id names a ScheduleFeature; another feature type fails this cast.
        final ScheduleFeature scheduleFeature =
                (ScheduleFeature) appStageConfig.data.getFeatureById(scheduleId);
        final List<Day> days = scheduleFeature.days;
        rx.b_2<Day> daysObervable = rx.b_2
                .a(days)
                .e(DayLookupMapper.create(dayId));
        // Now fetch sessions in that day.
        final rx.b_2<List<Session>> regularSchedule = daysObervable
                .j(DayItemsExtractor.getInstance());
        // When the personalized flag resolves true, the list is recomputed on every personal
        // schedule update; false is the fallback for nullSafe.
        return (Boolean) Utils
                .nullSafe(
                        ScheduleFeatureSupplier.create(scheduleFeature),
                        false
                )
                ? personalSchedulesDataset.getUpdates()
                    .g(DayScheduleMapper.create(regularSchedule, scheduleId))
                    .j(DayListMapper.getInstance())
                :
                regularSchedule
                    .j(DayIdentityMapper.create());
    }

    /**
     * Throws if a day has a null id; a null dayId simply never matches.
     */
    static Boolean isDayWithId(String dayId, Day day) {
        return day.id.equals(dayId);
    }

    static Boolean isPersonalized(ScheduleFeature feature) {
        return feature.settings.isPersonalized;
    }

    // Keeps only the sessions that belong to the user's personal schedule.
    static rx.b_2 filterPersonalSessions(rx.b_2 sessions, String scheduleId, PersonalSchedulesResponse response) {
        return sessions.h(rx.internal.util.k.b()).e(PersonalSessionFilter.create(response, scheduleId)).t();
    }

    static Boolean isInPersonalSchedule(PersonalSchedulesResponse response, String scheduleId, Session session) {
        // Throws if the response has no entry for scheduleId.
        return response.get(scheduleId).contains(session.id);
    }

    /**
     * The true flag tells showSessions to switch the adapter into personalized mode.
     */
    static android.support.v4.g.h_2 personalizedSessions(List list) {
        return android.support.v4.g.h_2.a(true, list);
    }

    static android.support.v4.g.h_2 regularSessions(List list) {
        return android.support.v4.g.h_2.a(false, list);
    }

    /**
     * A null or empty list shows the empty view; the adapter still receives the flag and the list,
     * so it is cleared too.
     */
    void showSessions(android.support.v4.g.h_2 pair) {
        final List<Session> sessions = (List<Session>) pair.b;
        if (sessions == null || sessions.isEmpty()) {
            mNoContent.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mStickyHeaderLayout.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mStickyHeaderLayout.setVisibility(View.VISIBLE);
            mNoContent.setVisibility(View.GONE);
        }

        mSessionsAdapter.setPersonalizedSchedule((Boolean) pair.a);
        mSessionsAdapter.setItems(sessions);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Completes the scroll stream so subscribers of getScrollObservable finish with the
        // fragment.
        scrollSubject.i_();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes reminders on return because they may have changed while paused; the adapter is
        // redrawn to match.
        sessionReminderController.updateSessions();
        mSessionsAdapter.notifyDataSetChanged();
    }

    @Override
    public rx.b_2<ScrollableContainer.Direction> getScrollObservable() {
        return scrollSubject.d();
    }

    @Override
    public com.github.ksoichiro.android.observablescrollview.c_2 getScrollable() {
        return mRecyclerView;
    }
}
