/*
 * Lists the sessions of one schedule feature whose ids match visible schedule briefcase entries,
 * sorted by time, or an empty-state view when there are none. onViewCreated combines the latest
 * set of such ids with the latest app config; for each combination, combineSchedule yields a
 * sessions observable that is flattened and delivered on the main thread to showSessions. The
 * static helpers below do the per-item steps through small function objects. The adapter is built
 * in onCreate with sessionReminderController, so injection has to come before onCreate.
 */
package com.brivivel.android.app.fragments.schedule;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.schedule.PersonalScheduleAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.briefcase.ScheduleBriefcase;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Day;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.OperatorToObservableSet;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.brivivel.android.app.widget.decorators.BottomItemDividerDecoration;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.util.UtilityFunctions;
import rx.schedulers.Schedulers;

public class MyScheduleFragment extends BaseAppFragment implements AppStageInjectable {

    public static MyScheduleFragment newInstance(String scheduleId) {
        return new MyScheduleFragmentBuilder(scheduleId)
                .build();

    }

    private PersonalScheduleAdapter adapter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_content)
    View mEmpty;

    SessionReminderController sessionReminderController;

    String scheduleId;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_schedule;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new PersonalScheduleAdapter(getActivity(), sessionReminderController);
        adapter.setSessionClickListener(
                MyScheduleSessionClickListener.create(this)
        );
    }

    void openSession(Session session, int position) {
        getBaseActivity().switchContent(
                new SessionFragmentBuilder(session.id)
                        .initialSession(session)
                        .build()
        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Refreshes reminder state before the adapter is attached to the new view.
        sessionReminderController.updateSessions();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        Drawable divider = getResources().getDrawable(R.drawable.divider_light);
        mRecyclerView.addItemDecoration(new BottomItemDividerDecoration(divider));
        mRecyclerView.setAdapter(adapter);

        // The schedule id is captured once, here, and given to the combiner.
        final String sId = scheduleId;
        // combineLatest waits until both the briefcase id set and a config have arrived, then
        // recomputes on each new value of either; flatMap with identity unwraps the sessions
        // observable that combineSchedule returns.
        addUntilDestroyView(
                Observable.combineLatest(
                        getBaseActivity()
                                .getBriefcaseHelper()
                                .getBriefcaseObservable()
                                .flatMap(MyScheduleListMapper.getInstance()),
                        getBaseActivity()
                                .getHoustonProvider()
                                .getApplicationConfig()
                                .observeOn(Schedulers.computation()),
                        MyScheduleCombiner.create(sId)
                )
                        .flatMap(UtilityFunctions.identity())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(MyScheduleListAction.create(this))
        );
    }

    // Collects the item ids of all schedule briefcases that are not hidden.
    static Observable mapScheduleList(List list) {
        // ofType drops briefcase entries that are not ScheduleBriefcase before the hidden filter
        // and the id mapping run.
        return Observable.from(list).ofType(ScheduleBriefcase.class).filter(MyScheduleBriefcaseConverter.getInstance()).map(MyScheduleBriefcaseMapper.getInstance()).lift(OperatorToObservableSet.instance());
    }

    /**
     * Despite its name, this is the visibility test: true keeps the briefcase entry.
     */
    static Boolean convertBriefcase(ScheduleBriefcase briefcase) {
        return !briefcase.isBriefcaseHidden();
    }

    static String mapBriefcase(ScheduleBriefcase briefcase) {
        return briefcase.getItemId();
    }

    // Sessions of the schedule feature whose ids are in the given set.
    static Observable combineSchedule(String scheduleId, Set set, AppStageConfig config) {
        // emptyIfNull turns a feature with null days into no sessions instead of an exception;
        // example: ids {a, c} and days [[a, b], [c]] give [a, c], and no matches give an empty
        // list.
        return Observable.from(Utils.emptyIfNull(((ScheduleFeature) config.data.getFeatureById(scheduleId)).days)).flatMapIterable(MyScheduleDayMapper.getInstance()).filter(MyScheduleSessionFilter.create(set))
                .toList();
    }

    static Iterable mapDay(Day day) {
        return day.sessions;
    }

    /**
     * Matching is by id, so sessions from a newly emitted config still match ids saved earlier.
     */
    static Boolean filterSession(Set set, Session session) {
        return set.contains(session.id);
    }

    /**
     * An empty list clears the adapter; otherwise the given list is sorted in place by session
     * time, so the caller's list is reordered, and a null list throws.
     */
    void showSessions(List<Session> list) {
        if (list.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
            adapter.setItems(Collections.<Session>emptyList());
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);
            Collections.sort(list, ScheduleFeature.SESSION_TIME_SORT_COMPARATOR);
            adapter.setItems(list);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar belongs to the activity, so the icon is set again on every resume rather
        // than once.
        getBaseActivity().getToolbar().setNavigationIcon(R.drawable.abc_ic_clear_mtrl_alpha);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.my_schedule);
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }
}
