/*
 * Shows one page of the guide dashboard as a grid of feature tiles and opens the tapped feature.
 * newInstance records the feature index at which the page starts. After the view is created, the
 * application config from houstonProvider is rebuilt into a sorted, filtered list and sliced down
 * to this page. Tapping a tile opens a ticket page, an external browser, or a feature fragment
 * built by LeftMenuFragment and swapped into the host activity. The three helper fields must be
 * injected before the view is created.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.FeaturesGridAdapter;
import com.brivivel.android.app.adapters.pager.PagerDashboardAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.fragments.slidingmenu.LeftMenuFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.config.AppConfigDetails;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.fake.BuyTicketsFeature;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.WebViewFeature;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.DataUtils;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GuideDashboardGridFragment extends BaseAppFragment implements AppStageInjectable {

    /**
     * Bundle key holding the index of the first feature this page shows.
     */
    private static final String PARAM_START_FROM = "GuideDashboardGridFragment.PARAM_START_FROM";

    HoustonProvider houstonProvider;
    KeenHelper keenHelper;
    AppMetadataHelper appMetadataHelper;

    @BindView(R.id.grid_view)
    GridView mGridView;

    /**
     * startFeatureIndex is an index into the filtered feature list, not a page number; with a page
     * size of 9, the second page starts at 9.
     */
    public static GuideDashboardGridFragment newInstance(int startFeatureIndex) {
        Bundle bundle = new Bundle();
        bundle.putInt(PARAM_START_FROM, startFeatureIndex);

        GuideDashboardGridFragment fragment = new GuideDashboardGridFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_guide_dashboard_grid;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        addSubscription(
                houstonProvider.getApplicationConfig()
                        .subscribe(this::showFeatures));
    }

    void showFeatures(AppStageConfig config) {
        // Bundle.getInt returns 0 when the key is absent, so arguments without this key start the
        // page at the first feature.
        int startFrom = getArguments().getInt(PARAM_START_FROM);

        // A missing list is treated as empty, like the pager and list builders do.
        List<Feature> features = new ArrayList<>(Utils.emptyIfNull(config.data.features));
        // The sort runs on a copy, so the config's own list keeps its order.
        Collections.sort(features, new DataUtils.PriorityComparator());
        // The one extra slot is for the ticket entry appended after the loop.
        ArrayList<Feature> filtered = new ArrayList<>(features.size() + 1);
        for (Feature f : features) {
            // personalized schedules are dropped, as the pager that counts the pages does
            if (!(f instanceof ScheduleFeature
                    && Utils.nullSafe(() -> ((ScheduleFeature) f).settings.isPersonalized, false))) filtered.add(f);
        }

        AppConfigDetails cData = config.data instanceof AppConfigDetails ? (AppConfigDetails) config.data : null;
        // As in the pager's builder, the ticket entry is added after sorting and so ends the whole
        // list, landing on the last page.
        if (Utils.nullSafe(() -> cData.ticketing.settingsSellTickets, false)) {
            filtered.add(
                    new BuyTicketsFeature(cData.ticketing.eventId,
                            getActivity()));
        }

        // one grid page shows at most 9 features
        List<Feature> subList =
                filtered.subList(startFrom, Math.min(filtered.size(), startFrom + PagerDashboardAdapter.FEATURES_PER_PAGE));
        // The slice covers indices from startFrom up to min(size, startFrom + FEATURES_PER_PAGE).
        // With a page size of 9, 20 features and a startFrom of 18, it holds only indices 18 and
        // 19. startFrom must lie between 0 and filtered.size().
        FeaturesGridAdapter adapter = new FeaturesGridAdapter(getBaseActivity());
        adapter.swap(subList);

        mGridView.setAdapter(adapter);
    }

    /**
     * Routes a tapped tile: a ticket entry opens the ticket page for its event id, and every other
     * feature goes through the guarded block below.
     */
    @OnItemClick(R.id.grid_view)
    public void onItemClick(int position) {
        Feature feature = (Feature) mGridView.getAdapter().getItem(position);
        if (feature instanceof BuyTicketsFeature) {
            BuyTicketsFeature ticketsFeature = (BuyTicketsFeature) feature;
            Utils.openEventbriteBuyTicketsPage(getActivity(), ticketsFeature.mEventbriteEventId);
        } else {
            try {
                // A web feature flagged openExternal leaves the app for the browser and skips the
                // fragment path.
                if (feature instanceof WebViewFeature
                        && (((WebViewFeature) feature).webview.openExternal)) {
                    String url = ((WebViewFeature) feature).webview.url;
                    IntentUtils.openBrowser(getActivity(), url);
                    return;
                }

                // Builds the feature's screen with LeftMenuFragment's helper, handing it the
                // injected helpers and the host activity.
                BaseFragment fragment = LeftMenuFragment.getFeatureFragment(appMetadataHelper, keenHelper, feature, getBaseActivity());
                // The returned fragment must already carry an arguments bundle; a null one makes
                // putBoolean throw, which ends in the catch below.
                Bundle bundle = fragment.getArguments();
                bundle.putBoolean("BaseAppFragment.PARAM_IS_LAUNCHED_FROM_GUIDE", true); //set boolean param, if you run base app fragment from Guide
                fragment.setArguments(bundle);
                getBaseActivity().switchContent(fragment);
            } catch (Exception e) {
                e.printStackTrace();
                Utils.showAlert(getActivity(), "" + e.getLocalizedMessage());
            }
        }
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        // The component fills all three helper fields through the grid fragment's members
        // injector.
        appStageComponent.inject(this);
    }
}
