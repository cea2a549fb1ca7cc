/*
 * Lists the items of an RSS feed whose URL and title come from the fragment arguments, which
 * newInstance fills from a news feature. Pull to refresh pushes a signal into mRefreshes.
 * watchFeed switch-maps each trigger through NewsQueryVoidFunc, so an older inner stream is
 * dropped when a newer trigger arrives, and it passes each feed's items to the adapter. handleFeed
 * stops the spinner at a feed or a failure. Because a failure ends the stream, onLoadError starts
 * a new watch on the pull signals alone. A tap on an item opens it in NewsDetailsFragment.
 */
package com.brivivel.android.app.fragments.guide;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.NewsAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.features.guide.page.NewsFeature;
import com.brivivel.android.app.model.rss.RssFeed;
import com.brivivel.android.app.rest.RssClient;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;

import java.util.Collections;

import okhttp3.OkHttpClient;
import rx.Notification;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

/**
 * The items of the news feature's RSS feed, newest first; a tap opens an item's details. The feed
 * is read when the screen opens and on pull to refresh.
 */
public class NewsQueryFragment extends BaseAppFragment implements AppStageInjectable {

    /**
     * Argument keys for the screen title and the feed URL, both read back from the arguments
     * whenever they are needed.
     */
    private static final String PARAM_TITLE = "NewsQueryFragment.PARAM_TITLE";
    private static final String PARAM_URL = "NewsQueryFragment.PARAM_URL";

    /**
     * Injected HTTP client, passed to RssClient.read for each feed request.
     */
    OkHttpClient okClient;

    /**
     * A PublishSubject delivers only signals sent after subscribing, which is why onViewCreated
     * puts a start trigger in front of it.
     */
    private final PublishSubject<Void> mRefreshes = PublishSubject.create();
    private SwipeRefreshLayout mRefreshLayout;
    private TextView mEmptyView;

    public static NewsQueryFragment newInstance(NewsFeature feature) {
        final Bundle args = new Bundle();
        args.putString(PARAM_TITLE, feature.name);
        args.putString(PARAM_URL, Utils.nullSafe(() -> feature.rss.url));
        final NewsQueryFragment fragment = new NewsQueryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_news;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final NewsAdapter adapter = new NewsAdapter(getActivity());
        adapter.setOnItemClickListener(this::openItem);
        final ListView list = (ListView) view.findViewById(R.id.list);
        mEmptyView = (TextView) view.findViewById(R.id.empty);
        list.setAdapter(adapter);
        list.setEmptyView(mEmptyView);
        mRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        mRefreshLayout.setOnRefreshListener(() -> mRefreshes.onNext(null));
        // The spinner is shown for the first read, which the start trigger begins at once.
        mRefreshLayout.setRefreshing(true);
        // startWith emits one null trigger before any pull signal, so the feed is requested as
        // soon as the view is created.
        watchFeed(adapter, mRefreshes.startWith((Void) null));
    }

    /**
     * Reads the feed on each trigger and shows its items; a failure ends the watch.
     */
    void watchFeed(NewsAdapter adapter, Observable<Void> triggers) {
        // The feed and any error are switched to the main thread, and doOnEach sees both before
        // subscribe passes the items to the adapter or the error to the error action; the
        // subscription ends with the view.
        addUntilDestroyView(triggers
                .switchMap(NewsQueryVoidFunc.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEach(NewsQueryResultAction.create(this))
                .subscribe(feed -> adapter.setItems(((RssFeed) feed).items), NewsQueryErrorAction.create(this, adapter)));
    }

    Observable<RssFeed> loadFeed(Void trigger) {
        // The URL is taken from the arguments on every read.
        return RssClient.read(okClient, getArguments().getString(PARAM_URL))
                .doOnNext(NewsQueryFeedAction.create());
    }

    /**
     * Newest first; items without a date go last.
     */
    static void sortItems(RssFeed feed) {
        // Sorts feed.items in place, so the list must be modifiable. Comparing b with a gives
        // newest first. Example: dates d1 < d2 plus one undated item sort as d2, d1, then the
        // undated item.
        Collections.sort(feed.items, (a, b) -> a.pubDate == null ? (b.pubDate == null ? 0 : 1)
                : b.pubDate == null ? -1 : b.pubDate.compareTo(a.pubDate));
    }

    /**
     * Any end of a load, a feed or a failure, ends the refresh.
     */
    void handleFeed(Notification<?> notification) {
        // Only a feed sets the no-news text, which the list shows only when it has no items; a
        // failure leaves the text that onLoadError sets.
        mRefreshLayout.setRefreshing(false);
        if (notification.isOnNext()) {
            mEmptyView.setText(R.string.no_news);
        }
    }

    /**
     * Tells the user; the items shown stay, and a pull reads the feed again.
     */
    void onLoadError(NewsAdapter adapter, Throwable error) {
        mEmptyView.setText(R.string.news_load_failed);
        Utils.userError(getActivity(), error, getString(R.string.news_load_failed), "news feed %s failed",
                getArguments().getString(PARAM_URL));
        // The new watch has no start trigger, so the feed is read again only on the next pull.
        watchFeed(adapter, mRefreshes);
    }

    void openItem(RssFeed.Item item) {
        // The details screen gets this screen's title, the item's title and description with null
        // replaced by empty text, its link, and its time formatted by NewsAdapter.
        getBaseActivity().switchContent(NewsDetailsFragment.newInstance(getTitle(getActivity()), text(item.title),
                item.link, NewsAdapter.formatTime(getActivity(), item), text(item.description)));
    }

    static String text(String html) {
        // Null becomes an empty string; any other text is returned unchanged.
        return html != null ? html : "";
    }

    @Override
    public String getTitle(Context context) {
        // The title is the feature name that newInstance stored.
        return getArguments().getString(PARAM_TITLE);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
