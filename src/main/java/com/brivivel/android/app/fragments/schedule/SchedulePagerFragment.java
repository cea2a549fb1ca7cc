/*
 * newInstance puts the schedule's id, name and personalized flag into the arguments, and onCreate
 * reads them back. mapStageConfig turns an app config into this schedule's days plus a start page,
 * and handlePair fills the pager with one DayFragment per day and links the tabs to it. Each page
 * change is written into the arguments Bundle. A rebuilt view or a newer config therefore reopens
 * the page last seen rather than today's page.
 */
package com.brivivel.android.app.fragments.schedule;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Day;
import com.brivivel.android.app.utils.Utils;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * A schedule by day: one page a day, each a DayFragment. A personalized schedule shows the user's
 * own sessions on its pages; any other schedule offers the user's added sessions in its menu.
 */
public class SchedulePagerFragment extends BaseAppFragment {

    /**
     * The keys carry the class name as a prefix, which keeps them apart from other keys in the
     * same Bundle.
     */
    static final String ARG_SCHEDULE_ID = "SchedulePagerFragment.scheduleId";
    static final String ARG_NAME = "SchedulePagerFragment.name";
    static final String ARG_PERSONALIZED = "SchedulePagerFragment.personalized";
    /** The page last shown, so the pager opens on it again when the user comes back. */
    static final String ARG_PAGE = "SchedulePagerFragment.page";

    /**
     * Set in onCreate. It selects the feature in each config and is passed on to every page and to
     * MyScheduleFragment.
     */
    String scheduleId;

    private ViewPager mViewPager;
    private TabLayout mTabs;
    private View mNoContent;

    public static SchedulePagerFragment newInstance(ScheduleFeature feature) {
        final Bundle args = new Bundle();
        args.putString(ARG_SCHEDULE_ID, feature.id);
        args.putString(ARG_NAME, feature.name);
        args.putBoolean(ARG_PERSONALIZED, Utils.nullSafe(ScheduleFeatureSupplier.create(feature), false));
        final SchedulePagerFragment fragment = new SchedulePagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_schedule_pager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, so the fragment has to be created through
        // newInstance.
        scheduleId = getArguments().getString(ARG_SCHEDULE_ID);
        // the user's own sessions of a personalized schedule are its pages already
        setHasOptionsMenu(!getArguments().getBoolean(ARG_PERSONALIZED));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewPager = (ViewPager) view.findViewById(R.id.pager);
        mTabs = (TabLayout) view.findViewById(R.id.tabs);
        mNoContent = view.findViewById(R.id.no_content);
        // The listener writes to this same Bundle object and the subscriber reads from it, so the
        // saved page and the start page share one store.
        final Bundle arguments = getArguments();
        // A single listener instance per view lets handlePair remove it before adding it, so it is
        // never registered twice across repeated results.
        final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                arguments.putInt(ARG_PAGE, position);
            }
        };
        // defer builds the source only when it is subscribed. Results are observed on the main
        // thread because views may only be touched there.
        addUntilDestroyView(Observable.defer(SchedulePagerSupplier.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SchedulePagerPairAction.create(this, pageListener, arguments)));
    }

    Observable loadPages() {
        // switchMap drops the work for an older config when a newer one arrives, so only the
        // latest config's pages reach the pager.
        return getBaseActivity().getHoustonProvider().getApplicationConfig()
                .switchMap(SchedulePagerConfigMapper.create(this));
    }

    /**
     * The schedule's days paired with the page to open first; none when the schedule is gone.
     */
    Observable mapStageConfig(AppStageConfig config) {
        final ScheduleFeature feature = (ScheduleFeature) config.data.getFeatureById(scheduleId);
        // A schedule missing from the config yields an empty list with page 0, which shows the
        // no-content view over an empty pager.
        if (feature == null) {
            return Observable.just(Pair.create(new ArrayList<Day>(), 0));
        }
        return Observable.from(feature.days)
                .toList()
                .map(SchedulePagerListMapper.create(feature))
                .flatMap(SchedulePagerFeatureMapper.create(feature));
    }

    /**
     * The pages: the feature's days in its order (by date), the order DayFragment finds its day
     * by index in.
     */
    static ArrayList<Day> mapFeatureList(ScheduleFeature feature, List<Day> list) {
        // Copies the days into a new ArrayList, the type that the pair and the adapter hold, and
        // keeps the order of the given list.
        return new ArrayList<>(list);
    }

    /**
     * The days with the page of the schedule's today (in the schedule's time zone), or the first
     * page when today is not one of them.
     */
    static Observable<Pair<ArrayList<Day>, Integer>> mapFeatureDays(ScheduleFeature feature, ArrayList<Day> days) {
        // Today's date is taken in the schedule's own time zone, with UTC given as the value to
        // use when the zone lookup fails.
        final LocalDate today = LocalDate.now(
                Utils.errorSafeResult(() -> DateTimeZone.forID(feature.settings.timeZone), DateTimeZone.UTC));
        // With days D0, D1 and D2 and today equal to D1, the filter keeps D1, which maps to its
        // index 1. If today matches no day, nothing is emitted and firstOrDefault gives page 0.
        return Observable.from(days)
                .filter(day -> today.equals(day.date))
                .map(SchedulePagerDayMapper.create(days))
                .firstOrDefault(0)
                .map(page -> Pair.create(days, (Integer) page));
    }

    static Integer mapDay(ArrayList<Day> days, Day day) {
        // indexOf compares with Day.equals, so among equal days it returns the first position.
        return days.indexOf(day);
    }

    void handlePair(ViewPager.OnPageChangeListener pageListener, Bundle arguments, Pair<ArrayList<Day>, Integer> pair) {
        final ArrayList<Day> days = pair.first;
        mNoContent.setVisibility(days.isEmpty() ? View.VISIBLE : View.GONE);
        mViewPager.setAdapter(new DaysAdapter(getChildFragmentManager(), days,
                getBaseActivity().getEventId(), scheduleId));
        mViewPager.removeOnPageChangeListener(pageListener);
        mViewPager.addOnPageChangeListener(pageListener);
        // A saved page beats the computed one, and the result is clamped to the last page. A saved
        // page 5 with 3 days gives min(5, 2) = 2, and no days gives 0. false turns off the scroll
        // animation.
        mViewPager.setCurrentItem(Math.min(arguments.getInt(ARG_PAGE, pair.second), Math.max(0, days.size() - 1)), false);
        // The tabs are linked after the adapter is set, so they take their titles from
        // getPageTitle.
        mTabs.setupWithViewPager(mViewPager);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only called for schedules that are not personalized, because onCreate enables the menu
        // only for those.
        inflater.inflate(R.menu.schedule_pager, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_my_schedule) {
            startActivity(ModalActivity.intent(getBaseActivity(), MyScheduleFragment.newInstance(scheduleId), true));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getTitle(Context context) {
        // The title is the name given at creation; a later config does not update it.
        return getArguments().getString(ARG_NAME);
    }

    /**
     * A page a day, titled with its date.
     */
    static class DaysAdapter extends FragmentStatePagerAdapter {

        /**
         * The page count and titles follow this list. Each DayFragment gets only its index and has
         * to find the same day in the schedule by that index.
         */
        private final List<Day> days;
        private final String eventId;
        private final String scheduleId;

        DaysAdapter(FragmentManager manager, List<Day> days, String eventId, String scheduleId) {
            super(manager);
            this.days = days;
            this.eventId = eventId;
            this.scheduleId = scheduleId;
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a new fragment with the position as its day index.
            return new DayFragmentBuilder(position, eventId, scheduleId).build();
        }

        @Override
        public int getCount() {
            return days.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The pattern gives a short weekday, the day of the month and a short month name, in
            // the device's default locale.
            return days.get(position).date.toString(DateTimeFormat.forPattern("EEE d MMM"));
        }
    }
}
