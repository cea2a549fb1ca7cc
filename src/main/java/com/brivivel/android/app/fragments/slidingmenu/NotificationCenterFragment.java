/*
 * Shows the event's notifications in a list, leaving out each one whose id appears in a
 * notification-clear briefcase entry that is not hidden. The list is fed by combining the
 * notifications stream with the briefcase stream, so a new value on either side filters the list
 * again and sets the adapter on the main thread. Other subscriptions set the empty text from the
 * app config, sync the briefcase once for a profile that is present and not banned, fetch
 * notifications once a minute starting at once, load a larger page when scrolling stops at the
 * end, and refresh on a pull. Every subscription goes through addUntilDestroyView, which ties it
 * to the view's lifetime.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.NotificationsAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.briefcase.NotificationClearBriefcase;
import com.brivivel.android.app.model.config.EventConfigDetails;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.ReminderHelper;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.NotifyingSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * The notifications of the event, newest first, without those the user cleared with a tap. They
 * are fetched again every minute and on pull to refresh.
 */
public class NotificationCenterFragment extends BaseAppFragment implements AppStageInjectable {

    /**
     * These are filled by injectMembers; onViewCreated dereferences mReactiveDataFacade,
     * mBriefcaseHelper, mProfileReactiveDataset and mHouston, so injection has to happen before
     * the view is created.
     */
    String appId;
    ReminderHelper mReminderHelper;
    BriefcaseHelper mBriefcaseHelper;
    AppMetadataHelper mAppMetadataHelper;
    ReactiveDataFacade mReactiveDataFacade;
    ProfileReactiveDataset mProfileReactiveDataset;
    BadgeReactiveDataset mBadgeReactiveDataset;
    HoustonProvider mHouston;

    /**
     * Stays null until onViewCreated, so showText depends on the view having been created.
     */
    private TextView mEmptyView;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_notification_center;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The click listener and the combined-stream subscriber both use this one adapter, so a
        // filtered list and a tapped position refer to the same items.
        final NotificationsAdapter adapter = new NotificationsAdapter(getActivity());
        final ListView list = (ListView) view.findViewById(R.id.list);
        mEmptyView = (TextView) view.findViewById(R.id.empty);
        list.setAdapter(adapter);
        list.setEmptyView(mEmptyView);
        list.setOnItemClickListener(NotificationItemClickListener.create(this, adapter));
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // the next page once the list is scrolled to its end
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() >= view.getCount() - 1) {
                    // Every idle stop at the end starts another load; with 20 rows, a last visible
                    // position of 19 meets 19 >= 19 and loads.
                    loadNextPage();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        final NotifyingSwipeRefreshLayout refreshLayout = (NotifyingSwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        refreshLayout.setOnRefreshListener(NotificationRefreshListener.create(this, refreshLayout));

        // combineLatest emits only after both streams have given a value, then again on each new
        // notifications list or briefcase list. It is observed on the main thread because
        // onPairLoaded touches the adapter.
        addUntilDestroyView(Observable.combineLatest(
                mReactiveDataFacade.getNotifications().doOnNext(NotificationItemsAction.instance()),
                mBriefcaseHelper.getBriefcaseObservable(), Pair::create)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(NotificationPairAction.create(this, adapter), NotificationLoadErrorAction.instance()));
        // The empty text gets the card name only when the config data is EventConfigDetails and
        // the name chain is not null; otherwise an empty string is formatted in.
        addUntilDestroyView(mHouston.getApplicationConfig()
                .map(config -> getString(R.string.no_notifications_of, config.data instanceof EventConfigDetails
                        ? Utils.nullSafe(() -> ((EventConfigDetails) config.data).card.name, "") : ""))
                .subscribe(NotificationTextAction.create(this), NotificationErrorAction.instance()));
        // the notifications cleared on the user's other devices come with the briefcase
        addUntilDestroyView(mProfileReactiveDataset.getUpdates().first()
                .filter(NotificationProfileFunc.instance())
                .flatMap(NotificationBriefcaseFunc.create(mBriefcaseHelper))
                .subscribe(RxUtils.nop()));
        // The first tick comes at once. concatMap runs one lookup at a time, so a slow fetch never
        // overlaps the next. Errors inside each fetch are swallowed, so the interval keeps
        // ticking.
        addUntilDestroyView(Observable.interval(0, 1, TimeUnit.MINUTES)
                .concatMap(NotificationLookupFunc.create(mReactiveDataFacade))
                .subscribe(NotificationPageAction.instance(), NotificationErrorAction.instance()));
    }

    /**
     * The tick value is ignored. An error is logged and then replaced by an empty, completing
     * stream, so the polling subscription never ends on a failed fetch.
     */
    static Observable<List<Notification>> loadNotifications(ReactiveDataFacade dataFacade, Long tick) {
        return dataFacade.updateNotifications()
                .doOnError(NotificationDataErrorAction.instance())
                .onErrorResumeNext(Observable.<List<Notification>>empty());
    }

    /**
     * The notifications loaded so far and a page more, from the newest on, so that those a
     * refresh passed over come too.
     */
    void loadNextPage() {
        // first() takes only the list that is current now. The request asks for that many plus 20
        // from the newest; for example, 40 loaded gives 60, and a null list gives 20.
        addUntilDestroyView(mReactiveDataFacade.getNotifications().first()
                .flatMap(loaded -> mReactiveDataFacade.updateNotifications(null, null, Utils.emptyIfNull(loaded).size() + 20))
                .subscribe(NotificationPageAction.instance(), NotificationErrorAction.instance()));
    }

    void refreshNotifications(NotifyingSwipeRefreshLayout refreshLayout) {
        // observeOn comes before doOnTerminate so setRefreshing(false) runs on the main thread.
        // doOnTerminate fires on both completion and error, so the spinner stops either way.
        addUntilDestroyView(mReactiveDataFacade.updateNotifications()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(NotificationListAction.instance())
                .doOnTerminate(NotificationRefreshDoneAction.create(refreshLayout))
                .subscribe(notifications -> { }, NotificationRefreshErrorAction.instance()));
    }

    /**
     * Shows the notifications the user has not cleared.
     */
    void onPairLoaded(NotificationsAdapter adapter, Pair<List<Notification>, List<Briefcase>> pair) {
        // Only clear entries whose hidden.status is false count, so a removed clear entry lets its
        // notification show again. pair.second is iterated directly and must not be null;
        // pair.first may be null.
        final Set<String> cleared = new HashSet<>();
        for (Briefcase briefcase : pair.second) {
            if (briefcase instanceof NotificationClearBriefcase && !briefcase.hidden.status) {
                cleared.add(((NotificationClearBriefcase) briefcase).attrs.notification);
            }
        }
        final List<Notification> shown = new ArrayList<>();
        // Example: cleared {n2} with notifications n1, n2, n3 shows n1 and n3, in their original
        // order.
        for (Notification notification : Utils.emptyIfNull(pair.first)) {
            if (!cleared.contains(notification.id)) {
                shown.add(notification);
            }
        }
        adapter.setItems(shown);
    }

    /**
     * A tap clears the notification: it is kept as cleared in the briefcase and leaves the list.
     */
    void onNotificationItemClick(NotificationsAdapter adapter, AdapterView parent, View view, int position, long id) {
        // This method does not touch the adapter; the list changes only when onPairLoaded runs
        // again.
        mBriefcaseHelper.clearNotification(adapter.getItem(position));
    }

    void showText(String text) {
        mEmptyView.setText(text);
    }

    static Boolean profileBriefcase(Profile profile) {
        // Used as the filter before the briefcase sync: a null profile or a banned one skips the
        // sync.
        return profile != null && !profile.isBanned;
    }

    static Observable<List<Briefcase>> syncBriefcase(BriefcaseHelper helper, Profile profile) {
        // A failed sync is logged and turned into an empty completion, so the nop subscriber in
        // onViewCreated never receives an error.
        return helper.sync().doOnError(NotificationSyncErrorAction.instance()).onErrorResumeNext(Observable.empty());
    }

    static void finishRefresh(NotifyingSwipeRefreshLayout refreshLayout) {
        refreshLayout.setRefreshing(false);
    }

    static void showItems(List<Notification> notifications) {
        Timber.d("notifications: %d", notifications.size());
    }

    static void showNotifications(List<Notification> notifications) {
        Timber.d("notifications refreshed: %d", notifications.size());
    }

    static void onPageLoaded(List<Notification> notifications) {
        Timber.d("notifications fetched: %d", notifications.size());
    }

    static void showLoadError(Throwable error) {
        Timber.e(error, "notifications could not be shown");
    }

    static void showDataError(Throwable error) {
        Timber.e(error, "notifications could not be fetched");
    }

    static void showNotificationError(Throwable error) {
        Timber.e(error, "notification centre failed");
    }

    static void showRefreshError(Throwable error) {
        Timber.e(error, "notifications could not be refreshed");
    }

    static void onSyncError(Throwable error) {
        Timber.e(error, "briefcase sync failed");
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.notifications);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
