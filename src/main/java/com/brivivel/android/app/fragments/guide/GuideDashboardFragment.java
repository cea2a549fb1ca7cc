/*
 * Shows the guide's dashboard as a swipeable pager of feature pages, with a header above it and a
 * dot indicator below. Once the view exists, onViewCreated subscribes twice to the application
 * config from houstonProvider. One subscription styles the header. The other runs buildFeatures to
 * sort and filter the features, then showFeatures to install the pager adapter and set up the
 * indicator. houstonProvider must be set through injectMembers before the view is created. The
 * fragment must be hosted by a GuideActivity, because getBaseActivity casts the host to that type.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.adapters.pager.PagerDashboardAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.config.AppConfigDetails;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.fake.BuyTicketsFeature;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.DataUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.HeaderView;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GuideDashboardFragment extends BaseAppFragment implements AppStageInjectable {

    /**
     * Filled by the members injector rather than a constructor, so it is null until injection has
     * run.
     */
    HoustonProvider houstonProvider;

    @BindView(R.id.guide_dashboard_cpi)
    CirclePageIndicator mCirclePageIndicator;

    @BindView(R.id.guide_dashboard)
    ViewPager mViewPager;

    @BindView(R.id.header_view)
    HeaderView mHeaderView;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_guide_dashboard;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // header from the config, then the feature pages built from the same config
        addSubscription(houstonProvider.getApplicationConfig()
                .subscribe(this::showHeader));

        addSubscription(houstonProvider.getApplicationConfig()
                .map(this::buildFeatures)
                .subscribe(this::showFeatures));
    }

    /**
     * Applies the config's appearance to the header. If config.data is another type, the cast
     * throws. If it is null, the cast passes but the field read fails. Either way the catch shows
     * the header's placeholder instead.
     */
    void showHeader(AppStageConfig config) {
        try {
            AppConfigDetails cData = (AppConfigDetails) config.data;
            mHeaderView.setApperence(cData.appearance);
            mHeaderView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            mHeaderView.showPlaceholder();
        }
    }

    /**
     * Produces the page features: a sorted copy of config.data.features without personalized
     * schedules, plus a ticket entry when the config enables selling. A null features list gives
     * either an empty result or only the ticket entry.
     */
    ArrayList buildFeatures(AppStageConfig config) {
        // Copying into a new list keeps the sort below from reordering the config's own list.
        List<Feature> features = config.data.features != null
                ? new ArrayList<Feature>(config.data.features)
                : new ArrayList<Feature>();

        Collections.sort(features, new DataUtils.PriorityComparator());
        // The one extra slot leaves room for the ticket entry appended after the loop.
        ArrayList<Feature> filtered = new ArrayList<>(features.size() + 1);

        for (Feature f : features) {

            // A schedule is dropped only when its settings mark it personalized; Utils.nullSafe is
            // given false as the fallback value.
            boolean skipShedule = f instanceof ScheduleFeature
                    && Utils.nullSafe(() -> ((ScheduleFeature) f).settings.isPersonalized, false);

            if (!skipShedule) filtered.add(f);
        }

        // cData stays null when data is some other config type, and the lambda below is then
        // handed that null holder.
        AppConfigDetails cData = config.data instanceof AppConfigDetails ? (AppConfigDetails) config.data : null;

        if (Utils.nullSafe(() -> cData.ticketing.settingsSellTickets, false)) {
            // This is added after sorting, so the ticket entry is the last item whatever its
            // priority.
            filtered.add(
                    new BuyTicketsFeature(cData.ticketing.eventId, getActivity()));
        }

        return filtered;
    }

    void showFeatures(ArrayList list) {
        PagerDashboardAdapter adapter = new PagerDashboardAdapter(getChildFragmentManager(), list);
        mViewPager.setAdapter(adapter);
        // Exactly one page needs no dots, so the indicator is hidden and never attached to the
        // pager.
        if (mViewPager.getAdapter().getCount() == 1) {
            mCirclePageIndicator.setVisibility(View.GONE);
            return;
        }

        mCirclePageIndicator.setVisibility(View.VISIBLE);
        mCirclePageIndicator.setViewPager(mViewPager);

        // Factor from dp to pixels; with a density of 2.0, the radius below becomes 6 px.
        final float density = getResources().getDisplayMetrics().density;

        // Zero alpha keeps the indicator's own background transparent over the pager.
        mCirclePageIndicator.setBackgroundColor(0x00000000);
        mCirclePageIndicator.setRadius(3 * density);
        mCirclePageIndicator.setFillColor(0xFF8C8C8C);
        mCirclePageIndicator.setPageColor(0xFFCCCCCC);
        mCirclePageIndicator.setStrokeWidth(0);
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        // The component fills houstonProvider through the matching members injector.
        appStageComponent.inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start and needs the host to have a support action bar, since
        // getSupportActionBar returns null otherwise.
        getBaseActivity().getSupportActionBar().setHomeButtonEnabled(false);
    }

    @Override
    public GuideActivity getBaseActivity() {
        // Narrows the host type; a host that is not a GuideActivity makes this cast throw
        // ClassCastException.
        return (GuideActivity) super.getBaseActivity();
    }
}
