/*
 * Search screen: a ListView shows results produced by a SearchEngine, and a sticky header follows
 * the list as it scrolls. onViewCreated wires three subscriptions, each registered through
 * addUntilDestroyView. Closing the search takes one event and leaves the screen. Every query from
 * searchObs goes through the engine with switchMap, so a newer query drops the previous search and
 * only its results are delivered on the main thread. Separately, queries that stay unchanged for
 * two seconds are filtered, deduplicated against the previous value and reported for analytics.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.base.SearchableFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.SearchEngine;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.brivivel.android.app.widget.controller.SessionReminderController;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class SearchFragment extends SearchableFragment implements AppStageInjectable {

    /**
     * The five fields up to keenHelper are set through injectMembers(AppStageComponent) and stay
     * null until then; onViewCreated passes the first four to the SearchEngine, and keenHelper is
     * used for reports.
     */
    ReactiveDataFacade dataFacade;

    BookmarkController bookmarkController;

    SessionReminderController reminderController;

    HubSettingsReactiveDataset hubSettingsDataset;

    KeenHelper keenHelper;

    @BindView(R.id.empty_text)
    TextView mEmptyTextView;

    @BindView(R.id.list_view)
    ListView mListView;

    @BindView(R.id.sticky_layout)
    StickyHeaderLayout mStickyHeaderLayout;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // leave the search screen once it gets closed
        addUntilDestroyView(
                mSearchClosedObservable.take(1)
                        .subscribe(SearchReloadAction.create(this))
        );

        // With the empty view set, the ListView shows mEmptyTextView whenever its adapter is null
        // or empty, so updateEmptyText decides what the user sees when there are no results.
        mListView.setEmptyView(mEmptyTextView);

        // A new engine is built each time the view is created; the scroll listener and the query
        // subscription below both capture this instance, which is why it is final.
        final SearchEngine searchEngine = new SearchEngine(
                getBaseActivity(),
                dataFacade,
                bookmarkController,
                reminderController,
                hubSettingsDataset);
        searchEngine.setOnSearchableObjectClickListener(
                SearchResultClickListener.create(this));


        // init sticky header
        mStickyHeaderLayout.setVisibility(View.GONE);
        // The header content is inflated against R.id.sticky_content for its layout params but
        // with attachToRoot false, so it is added explicitly on the next step.
        final ViewGroup stickyHeaderContainer = (ViewGroup) mStickyHeaderLayout.findViewById(R.id.sticky_content);
        View stickyHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.title_text_view,
                stickyHeaderContainer,
                false);

        stickyHeaderContainer.addView(stickyHeaderView);

        // Every scroll event re-runs doTheStickyThing with the engine's current sticky-header
        // adapter; scroll state changes are ignored.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                mStickyHeaderLayout.doTheStickyThing(view, searchEngine.getStickyHeaderAdapter());
            }
        });

        // add main query subscription
        addUntilDestroyView(
                searchObs.doOnNext(SearchQueryAction.create(this))
                        .switchMap(SearchEngineQueryFunc.create(searchEngine))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(SearchEngineResultAction.create(this, searchEngine),
                                SearchErrorAction.create(this))
        );

        // report search queries to analytics
        addUntilDestroyView(
                searchObs.debounce(2L, TimeUnit.SECONDS)
                        .filter(SearchTextFunc.instance())
                        .distinctUntilChanged()
                        .subscribe(SearchTextAction.create(this),
                                SearchFailureAction.instance())
        );
    }

    // region callbacks handlers
    void onSearchClosed(Void ignored) {
        // Inside GuideActivity the search screen is replaced by the start fragment; in any other
        // host activity the whole activity is finished.
        if (getBaseActivity() instanceof GuideActivity) {
            ((GuideActivity) getBaseActivity()).onStartFragmentClick();
        } else {
            getBaseActivity().finish();
        }
    }

    /**
     * Delegates to the static handleObjectClick with this fragment's keenHelper and host activity,
     * so the click logic itself reads no fragment state.
     */
    void onObjectClick(String query, Object searchableObject) {
        handleObjectClick(query, searchableObject, keenHelper, getBaseActivity());
    }
    // endregion

    // region reactions on search results
    void updateEmptyText(String text) {
        // A null text clears the message; any other text, even an empty string, is formatted into
        // the no-results string.
        if (null == text) {
            mEmptyTextView.setText("");
        } else {
            mEmptyTextView.setText(getString(R.string.no_results_found_for_s, text));
        }
    }

    /**
     * A null or empty query emits a single null instead of querying the engine; otherwise the
     * query is lower-cased first, e.g. "Main Hall" is searched as "main hall".
     */
    static Observable searchFor(SearchEngine searchEngine, String query) {
        return TextUtils.isEmpty(query) ? Observable.just((Object) null) : searchEngine.search(query.toLowerCase());
    }

    /**
     * The adapter is set even when null, which clears the list and lets the empty view show; the
     * sticky header is shown and positioned only when there is at least one item.
     */
    void showResults(SearchEngine searchEngine, final com.commonsware.cwac.merge.MergeAdapter resultsAdapter) {
        mListView.setAdapter(resultsAdapter);

        if (resultsAdapter == null || resultsAdapter.isEmpty()) {
            mStickyHeaderLayout.setVisibility(View.GONE);
        } else {
            mStickyHeaderLayout.setVisibility(View.VISIBLE);
            mStickyHeaderLayout.doTheStickyThing(mListView, searchEngine.getStickyHeaderAdapter());
        }
    }

    /**
     * Hides the sticky header so no header from earlier results stays over the list, then reports
     * the error through Utils.userError.
     */
    void showError(Throwable throwable) {
        mStickyHeaderLayout.setVisibility(View.GONE);
        Utils.userError(getActivity(), throwable, getString(R.string.error), "Fail");
    }

    /**
     * True for any string of at least one character, whitespace included; false for null or a
     * zero-length string.
     */
    static Boolean isQueryNotEmpty(String query) {
        return !TextUtils.isEmpty(query);
    }

    void reportQuery(String query) {
        Timber.d("app search report for \"%s\"", query);
        keenHelper.reportAppSearch(query);
    }

    static void logReportError(Throwable throwable) {
        Timber.e(throwable, "some error during listening for app search");
    }

    /**
     * The menu must contain R.id.action_search, since findItem returns null otherwise; expanding
     * it on each prepare keeps the search field open without a tap on the icon.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItemCompat.expandActionView(menu.findItem(R.id.action_search));
    }

    // endregion

    // region utils
    private static void handleObjectClick(final String query, final Object obj, final KeenHelper keenHelper, final BaseAppActivity baseActivity) {
        // obtain fragment for selected object and switch to it
        final BaseAppFragment fragment = Utils.getItemDetailsFragment(query, obj);
        // When no details fragment is returned, the click is ignored: no analytics report and no
        // navigation.
        if (fragment == null) {
            return;
        }

        // report object details
        if (obj instanceof GuideItem) {
            // GuideItem and Place are reported with feature id, type and id and the literal
            // "search" as the last argument; any other object type is opened without a report.
            final GuideItem guideItem = (GuideItem) obj;
            keenHelper.reportObjectDetails(guideItem.getFeatureId(), guideItem.getType(),
                    guideItem.getId(), null, "search");
        } else if (obj instanceof Place) {
            final Place place = (Place) obj;
            keenHelper.reportObjectDetails(place.featureId, place.type, place.id, null, "search");
        }

        // switch to fragment
        baseActivity.switchContent(fragment);
    }
    // endregion

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.search);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        // Fills the five injected fields; it has to run before onViewCreated, which hands them to
        // the SearchEngine.
        component.inject(this);
    }
}
