package com.brivivel.android.app.fragments.base;

import android.text.TextUtils;

import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.GroupedFeature;
import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.GroupedItem;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.utils.Utils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.Subscriptions;
import timber.log.Timber;

/**
 * A feature screen whose items are narrowed by the search field: the feature's items that match
 * the query, by their text or the name of their group, go to showResults. Queries are reported to
 * analytics once the typing has settled.
 */
public abstract class SearchableFeatureFragment<T extends Feature> extends AbstractFeatureFragment<T> {

    private static final long SEARCH_DELAY_MS = 300;
    /**
     * Reporting waits for 2 s of unchanged input, far longer than the 300 ms search delay.
     */
    private static final long REPORT_DELAY_S = 2;

    private Subscription mSearch;

    /**
     * Each load of the feature (a config update) ends the search of the one before.
     */
    @Override
    protected void onFeatureLoaded(T feature, AppStageConfig config) {
        // One Subscription holds both the search and the report, so a single unsubscribe ends both
        // for the previous feature.
        if (mSearch != null) {
            mSearch.unsubscribe();
        }
        // switchMap drops the search of an older query when a newer one arrives, so stale results
        // never reach showResults.
        mSearch = Subscriptions.from(searchObs
                .switchMap(SearchQueryFunc.getInstance())
                .switchMap(FeatureSearchFunc.create(this, feature))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FeatureResultsHandler.create(this, feature), SearchErrorHandler.getInstance()),
                searchObs
                .debounce(REPORT_DELAY_S, TimeUnit.SECONDS)
                .filter(query -> !TextUtils.isEmpty(query))
                .subscribe(KeenSearchLogger.create(this, getBaseActivity().getKeenHelper()),
                        SearchFailureHandler.getInstance()));
        // Also ended with the view, so a search does not outlive it.
        addUntilDestroyView(mSearch);
    }

    /**
     * The query once the typing has paused; an empty query (the whole list) goes at once.
     */
    static Observable<String> buildSearchObservable(String query) {
        // A non-empty query is passed on 300 ms later; an empty one shows the full list at once.
        return TextUtils.isEmpty(query) ? Observable.just("")
                : Observable.just(query).delay(SEARCH_DELAY_MS, TimeUnit.MILLISECONDS);
    }

    Observable<List<SearchableItem>> search(Feature feature, String query) {
        // Unchecked cast: the feature must implement HasItems<SearchableItem>. When nothing
        // matches, toList still emits an empty list.
        return Observable.from(((HasItems<SearchableItem>) feature).getItems())
                .filter(SearchItemMapper.create(this, query, feature))
                .toList();
    }

    /**
     * Whether the item matches the query by its own text or by the name of its group.
     */
    Boolean mapSearchItem(String query, Feature feature, SearchableItem item) {
        if (Utils.match(query, item)) {
            return true;
        }
        // A group name exists only for a GroupedFeature with a GroupedItem. Null never matches.
        final String group = feature instanceof GroupedFeature && item instanceof GroupedItem
                ? ((GroupedFeature) feature).getGroupName((GroupedItem) item) : null;
        return group != null && Utils.match(query, group);
    }

    /**
     * Shows the items that matched; all of them when the query is empty.
     */
    protected abstract void showResults(Feature feature, List<SearchableItem> items);

    void logSearch(KeenHelper keenHelper, String query) {
        keenHelper.reportAppSearch(query);
    }

    static void reportSearchError(Throwable error) {
        Timber.e(error, "feature search failed");
    }

    static void handleSearchFailure(Throwable error) {
        Timber.e(error, "feature search report failed");
    }
}
