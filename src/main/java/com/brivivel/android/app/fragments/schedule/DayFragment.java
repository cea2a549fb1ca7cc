/*
 * Shows the sessions of one day of a schedule feature in a list with a sticky header, and
 * publishes the list's scroll direction to observers. onCreate builds the adapter and the scroll
 * subject once per fragment, and onViewCreated attaches them to each new view. Every app config
 * that is emitted is turned by mapStageConfig and loadSessions into a stream of (personalized
 * flag, sessions) pairs, which handlePair receives on the main thread. For a personalized
 * schedule, the day's sessions are filtered again on each update of the personal schedules
 * dataset; otherwise the day's list is passed on as it stands. The small function objects used in
 * the chains call the static helpers here.
 */
package com.brivivel.android.app.fragments.schedule;

import android.os.Bundle;
import android.support.v4.util.Pair;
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
import com.github.ksoichiro.android.observablescrollview.Scrollable;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.util.UtilityFunctions;
import rx.subjects.PublishSubject;

/**
 * Fragment showing sessions of a specific day.
 */
public class DayFragment extends BaseAppFragment implements AppStageInjectable, ScrollableContainer {

    @BindView(R.id.recycler_view)
    ObservableRecyclerView mRecyclerView;
    @BindView(R.id.sticky_layout)
    StickyHeaderLayout mStickyHeaderLayout;

    @BindView(R.id.no_content)
    View mNoContent;

    /**
     * Set by DayFragment_MembersInjector; its getUpdates stream is what makes a personalized day
     * refresh.
     */
    PersonalSchedulesDataset personalSchedulesDataset;

    /**
     * Injected and handed to the adapter in onCreate, so injection has to happen before onCreate
     * runs; onResume refreshes it.
     */
    SessionReminderController sessionReminderController;

    KeenHelper keenHelper;

    private SessionsRecyclerAdapter mSessionsAdapter;

    /**
     * Created in onCreate and completed in onDestroy, so a single subject outlives view
     * recreation, and each onViewCreated binds a new scroll listener to it.
     */
    private PublishSubject<ScrollableContainer.Direction> scrollSubject;

    /**
     * Position in the schedule's days list, not a day id; mapStageConfig turns it into the id.
     */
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
        scrollSubject = PublishSubject.create();
        // Built once per fragment instance rather than per view, so onViewCreated reattaches the
        // same adapter and its items.
        mSessionsAdapter = new SessionsRecyclerAdapter(getActivity(), sessionReminderController);
        mSessionsAdapter.setSessionClickListener(DaySessionClickListener.create(this));
    }

    void openSession(Session session, int index) {
        // Reports the opened session before switching content, so the report happens even though
        // this fragment is then replaced.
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
        // Snapshot of the ids at view creation; the config mapper is built with these values,
        // while dayIndex is still read from the field whenever mapStageConfig runs.
        final String eId = eventId;
        final String sId = scheduleId;
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mSessionsAdapter);
        mRecyclerView.addItemDecoration(new TwoWayDividerDecoration(
                getResources().getDrawable(R.drawable.divider_guide_section_header),
                getResources().getDrawable(R.drawable.divider_session_list), 1
        ));
        ViewGroup stickyContent =
                ((ViewGroup) mStickyHeaderLayout.findViewById(R.id.sticky_content));
        LayoutInflater inflater = LayoutInflater.from(getContext());
        stickyContent.addView(inflater.inflate(R.layout.adapter_item_session_header,
                stickyContent, false));
        // On every scroll the sticky layout is recomputed from the adapter, which keeps the header
        // row inflated above in step with the list.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mStickyHeaderLayout.doTheStickyThing(recyclerView, mSessionsAdapter);
            }
        });

        // switchMap drops the sessions stream of an older config once a newer config arrives, so
        // only the latest config feeds handlePair; observeOn moves delivery to the main thread
        // because handlePair changes views.
        addUntilDestroyView(
                getBaseActivity().getHoustonProvider()
                        .getApplicationConfig()
                        .switchMap(DayStageConfigMapper.create(this, eId, sId))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(DayPairAction.create(this))
        );

        Utils.bindScrollListener(ScrollDirectionListener.create(scrollSubject), mRecyclerView);
    }

    /**
     * The sessions of this page's day: the day at dayIndex of the schedule in the given config.
     */
    Observable mapStageConfig(String eventId, String scheduleId, AppStageConfig appStageConfig) {
        // A dayIndex beyond the days list throws IndexOutOfBoundsException, and a feature of
        // another type fails the cast.
        final ScheduleFeature scheduleFeature =
                (ScheduleFeature) appStageConfig.data.getFeatureById(scheduleId);
        return loadSessions(scheduleId, scheduleFeature.days.get(dayIndex).id, appStageConfig);
    }

    Observable loadSessions(String scheduleId,
                               String dayId,
                               AppStageConfig appStageConfig) {
        final ScheduleFeature scheduleFeature =
                (ScheduleFeature) appStageConfig.data.getFeatureById(scheduleId);
        final List<Day> days = scheduleFeature.days;
        // Keeps only days whose id equals dayId; when none match, regularSchedule completes
        // without emitting any list.
        Observable<Day> dayObservable = Observable
                .from(days)
                .filter(DayLookupMapper.create(dayId));
        // Now fetch sessions in that day.
        final Observable<List<Session>> regularSchedule = dayObservable
                .map(DayItemsExtractor.getInstance());
        // isPersonalized is read through Utils.nullSafe with false as the fallback; when true,
        // each personal schedules update runs the day's sessions through mapPersonalSchedule
        // again.
        return (Boolean) Utils
                .nullSafe(
                        ScheduleFeatureSupplier.create(scheduleFeature),
                        false
                )
                ? personalSchedulesDataset.getUpdates()
                    .flatMap(DayScheduleMapper.create(regularSchedule, scheduleId))
                    .map(DayListMapper.getInstance())
                :
                regularSchedule
                    .map(DayIdentityMapper.create());
    }

    /**
     * dayId may be null here, but day.id must not be, because equals is called on it.
     */
    static Boolean lookupDay(String dayId, Day day) {
        return day.id.equals(dayId);
    }

    /**
     * Reads settings with no null check; loadSessions only calls it through Utils.nullSafe.
     */
    static Boolean supplyScheduleFeature(ScheduleFeature feature) {
        return feature.settings.isPersonalized;
    }

    // Keeps only the sessions that belong to the user's personal schedule.
    static Observable mapPersonalSchedule(Observable sessions, String scheduleId, PersonalSchedulesResponse response) {
        // toList emits once the sessions source completes, so a day with no kept sessions, or no
        // matching day at all, still yields an empty list and handlePair shows the no-content
        // view.
        return sessions.flatMapIterable(UtilityFunctions.identity()).filter(PersonalSessionFilter.create(response, scheduleId)).toList();
    }

    /**
     * A session is kept when its id appears in the response's entry for this schedule; example:
     * entry [s1, s3] and sessions s1, s2, s3 keep s1 and s3.
     */
    static Boolean filterPersonalSession(PersonalSchedulesResponse response, String scheduleId, Session session) {
        return response.get(scheduleId).contains(session.id);
    }

    /**
     * The true flag tells handlePair to switch the adapter into personalized mode.
     */
    static Pair mapDayList(List list) {
        return Pair.create(true, list);
    }

    /**
     * The false flag keeps the adapter out of personalized mode in handlePair.
     */
    static Pair regularSessions(List list) {
        return Pair.create(false, list);
    }

    /**
     * A null or empty list shows the no-content view and hides the list and sticky header, yet the
     * flag and the list, null included, are still passed to the adapter.
     */
    void handlePair(Pair pair) {
        final List<Session> sessions = (List<Session>) pair.second;
        if (sessions == null || sessions.isEmpty()) {
            mNoContent.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mStickyHeaderLayout.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mStickyHeaderLayout.setVisibility(View.VISIBLE);
            mNoContent.setVisibility(View.GONE);
        }

        mSessionsAdapter.setPersonalizedSchedule((Boolean) pair.first);
        mSessionsAdapter.setItems(sessions);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Completes scroll observers only when the fragment itself ends, since the subject spans
        // every view.
        scrollSubject.onCompleted();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws all rows after the reminder controller refreshes, so the rows reflect its
        // current state after resume.
        sessionReminderController.updateSessions();
        mSessionsAdapter.notifyDataSetChanged();
    }

    @Override
    public Observable<ScrollableContainer.Direction> getScrollObservable() {
        // asObservable hides the subject, so observers can read directions but cannot push them.
        return scrollSubject.asObservable();
    }

    @Override
    public Scrollable getScrollable() {
        return mRecyclerView;
    }
}
