/*
 * Shows the guide dashboard as a single vertical list of features under a header, and opens the
 * tapped feature. After the view exists, onViewCreated subscribes twice to the application config
 * from houstonProvider. One subscription styles or hides the header. The other runs buildFeatures,
 * which sorts the features, drops personalized schedules and may append a ticket entry;
 * showFeatures then hands the whole list to the adapter with no paging. Taps go to a ticket page,
 * an external browser, or a feature fragment swapped into the GuideActivity host.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.adapters.FeaturesGuideListAdapter;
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
import com.brivivel.android.app.widget.HeaderView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GuideDashboardListFragment extends BaseAppFragment implements AppStageInjectable {

    /**
     * These three fields are filled by the members injector and stay null until injectMembers
     * runs.
     */
    HoustonProvider houstonProvider;
    KeenHelper keenHelper;
    AppMetadataHelper appMetadataHelper;

    @BindView(R.id.guide_dashboard_list_header)
    HeaderView mHeaderView;

    @BindView(R.id.guide_dashboard_list)
    ListView mListView;

    /**
     * Takes no arguments, unlike the grid page, because the list shows every feature rather than a
     * slice.
     */
    public static GuideDashboardListFragment newInstance() {
        return new GuideDashboardListFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_guide_dashboard_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // header from the config, then the feature list built from the same config
        addSubscription(houstonProvider.getApplicationConfig()
                .subscribe(this::showHeader));

        addSubscription(houstonProvider.getApplicationConfig()
                .map(this::buildFeatures)
                .subscribe(this::showFeatures));
    }

    /**
     * If the appearance cannot be read, because data is another config type or is null, the header
     * is hidden outright rather than showing a placeholder.
     */
    void showHeader(AppStageConfig config) {
        try {
            AppConfigDetails cData = (AppConfigDetails) config.data;
            mHeaderView.setApperence(cData.appearance);
            mHeaderView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            mHeaderView.setVisibility(View.GONE);
        }
    }

    /**
     * Sorts a copy of the features, removes personalized schedules and appends a ticket entry when
     * the config enables selling. A null features list yields either an empty list or only the
     * ticket entry.
     */
    ArrayList buildFeatures(AppStageConfig config) {
        List<Feature> features = config.data.features != null
                ? new ArrayList<Feature>(config.data.features)
                : new ArrayList<Feature>();

        Collections.sort(features, new DataUtils.PriorityComparator());
        // The one extra slot is for the ticket entry appended after the loop.
        ArrayList<Feature> filtered = new ArrayList<>(features.size() + 1);

        for (Feature f : features) {

            // Only schedules whose settings mark them personalized are skipped; Utils.nullSafe
            // receives false as the fallback value.
            boolean skipShedule = f instanceof ScheduleFeature
                    && Utils.nullSafe(() -> ((ScheduleFeature) f).settings.isPersonalized, false);

            if (!skipShedule) filtered.add(f);
        }

        // cData stays null for any other config type, and the lambda below is then given that null
        // holder.
        AppConfigDetails cData = config.data instanceof AppConfigDetails ? (AppConfigDetails) config.data : null;

        if (Utils.nullSafe(() -> cData.ticketing.settingsSellTickets, false)) {
            // This is added after sorting, so the ticket entry is the last row whatever its
            // priority.
            filtered.add(
                    new BuyTicketsFeature(cData.ticketing.eventId, getActivity()));
        }

        return filtered;
    }

    /**
     * A new adapter is made on each call, so a later config emission replaces the rows instead of
     * adding to them.
     */
    void showFeatures(ArrayList list) {
        FeaturesGuideListAdapter adapter = new FeaturesGuideListAdapter(getBaseActivity());
        adapter.swap(list);
        mListView.setAdapter(adapter);
    }

    @OnItemClick(R.id.guide_dashboard_list)
    protected void featureClick(int position) {
        Feature feature = (Feature) mListView.getAdapter().getItem(position);
        if (feature instanceof BuyTicketsFeature) {
            BuyTicketsFeature ticketsFeature = (BuyTicketsFeature) feature;
            Utils.openEventbriteBuyTicketsPage(getActivity(), ticketsFeature.mEventbriteEventId);
        } else {
            try {
                // A web feature flagged openExternal opens in the browser and returns before any
                // fragment is built.
                if (feature instanceof WebViewFeature
                        && (((WebViewFeature) feature).webview.openExternal)) {
                    String url = ((WebViewFeature) feature).webview.url;
                    IntentUtils.openBrowser(getActivity(), url);
                    return;
                }

                // Builds the feature's screen with LeftMenuFragment's helper, using the injected
                // helpers and the GuideActivity host.
                BaseFragment fragment = LeftMenuFragment.getFeatureFragment(appMetadataHelper, keenHelper, feature, getBaseActivity());
                // The fragment must already carry an arguments bundle; a null one makes putBoolean
                // throw, which is handled by the catch below.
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
    public GuideActivity getBaseActivity() {
        // Narrows the host type; hosting this fragment outside a GuideActivity makes the cast
        // throw ClassCastException.
        return (GuideActivity) super.getBaseActivity();
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        // The component fills houstonProvider, keenHelper and appMetadataHelper through the list
        // fragment's members injector.
        appStageComponent.inject(this);
    }
}
