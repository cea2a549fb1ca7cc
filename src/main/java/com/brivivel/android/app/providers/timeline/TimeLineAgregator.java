/*
 * Builds the home feed as a reactive stream. agregate() joins the local timeline, a
 * recent-attendees card, custom items, ads and quick polls with combineLatest, then filters hidden
 * entries and sorts them newest first on each combined emission. Settings, briefcase hide records
 * and the app config feed side streams that mark content hidden, pick attendees, and attach
 * targets and sessions to ads. Recent attendees are cached as JSON in SharedPreferences and reread
 * on start, so the card can appear before the network answers. loadNewer pushes on the shared
 * contentUpdates subject, which makes a subscribed feed refetch recent attendees, and customStore,
 * set from outside, supplies poll vote times read during filtering.
 */
package com.brivivel.android.app.providers.timeline;

import android.content.SharedPreferences;
import android.util.Pair;

import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.model.Hidden;
import com.brivivel.android.app.model.ads.AdsTarget;
import com.brivivel.android.app.model.ads.Advertisement;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.AttendeeListResponse;
import com.brivivel.android.app.model.briefcase.AdsHideBriefcase;
import com.brivivel.android.app.model.briefcase.ContentHideBriefcase;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.model.timeline.TimeLineDisplayGroup;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.TimeLinePhoto;
import com.brivivel.android.app.model.timeline.TimeLinePost;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;
import com.brivivel.android.app.model.timeline.recent.RecentAttendeeItem;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.TimelinePollsReactiveDataset;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func2;
import rx.internal.util.UtilityFunctions;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import timber.log.Timber;

@AppStageScope
public class TimeLineAgregator {

    /**
     * Keeps an attendee only when the badge name has non-blank text, the attendee is not banned,
     * and either settings allow precreated profiles or the attendee reports itself showable. It
     * serves both the random picks and the recent list, and expects attendee.badge and badge.attrs
     * to be non-null.
     */
    static Func2<Attendee, HubSettings, Boolean> attendeeFilter = (attendee, settings) -> {
        String name = attendee.badge.attrs.name;
        boolean hasName = name != null && !name.trim().equals("");
        boolean showable = settings.showPrecreatedProfiles || attendee.isPrecreatedShowable();
        return hasName && !attendee.isBanned() && showable;
    };

    /**
     * SharedPreferences key holding the filtered recent attendees as a JSON array;
     * saveRecentAttendees writes it and loadRecentAttendees reads it.
     */
    public static final String RECENT_ATTENDEES_KEY = "recent_attendees";

    private final SocialProvider mSocialProvider;
    private final ReactiveDataFacade mReactiveDataFacade;
    private final TimeLineCustomItemsProvider mCustomItemsProvider;
    private final HoustonProvider mHoustonProvider;
    private final BriefcaseHelper mBriefcaseHelper;
    private final LocalTimelineManager mLocalTimelineManager;

    private final SharedPreferences mPreferences;
    private final ObjectMapper mMapper;

    private final HubSettingsReactiveDataset mSettingsReactiveDataset;
    private final TimelinePollsReactiveDataset mPollsReactiveDataset;

    /**
     * refreshTimeline fires it with null, and each emission re-triggers the recent attendees fetch
     * inside agregate. A PublishSubject keeps no value, so signals sent while no feed is
     * subscribed are lost.
     */
    private final PublishSubject<Object> contentUpdates = PublishSubject.create();

    /**
     * Starts empty and is replaced wholesale by setCustomStore. filterHidden reads Long values
     * under "showCongratsFor:" plus a poll id from it to override that poll's vote time.
     */
    private Map<String, Object> customStore = Collections.emptyMap();

    public TimeLineAgregator(HoustonProvider mHoustonProvider,
                             ReactiveDataFacade mReactiveDataFacade,
                             HubSettingsReactiveDataset mSettingsReactiveDataset,
                             SocialProvider mSocialProvider,
                             TimeLineCustomItemsProvider mCustomItemsProvider,
                             SharedPreferences mPreferences,
                             ObjectMapper mMapper,
                             BriefcaseHelper mBriefcaseHelper,
                             LocalTimelineManager mLocalTimelineManager,
                             TimelinePollsReactiveDataset mPollsReactiveDataset) {
        this.mHoustonProvider = mHoustonProvider;
        this.mReactiveDataFacade = mReactiveDataFacade;
        this.mSettingsReactiveDataset = mSettingsReactiveDataset;
        this.mSocialProvider = mSocialProvider;
        this.mCustomItemsProvider = mCustomItemsProvider;
        this.mPreferences = mPreferences;
        this.mMapper = mMapper;
        this.mBriefcaseHelper = mBriefcaseHelper;
        this.mLocalTimelineManager = mLocalTimelineManager;
        this.mPollsReactiveDataset = mPollsReactiveDataset;
    }

    /**
     * Combines timeline, recent attendees, custom items, ads and polls into one sorted feed.
     */
    public Observable<List<TimeLineItem>> agregate() {
        // replay(1).refCount() shares one settings subscription between the two attendee streams
        // and hands the latest value to a late subscriber, instead of each stream subscribing on
        // its own.
        final Observable<HubSettings> obsSettings =
                this.mSettingsReactiveDataset.getUpdates().replay(1).refCount();

        // The leading null lets combineLatest fire as soon as settings arrive instead of waiting
        // for a refresh; each later refresh re-emits the current settings and starts a new fetch.
        // startWith puts the cached list from preferences first, so the card has data before the
        // network answers.
        final Observable<List<Attendee>> recentAttendees = Observable.combineLatest(
                obsSettings,
                Observable.just((Object) null).concatWith(contentUpdates),
                (settings, ignored) -> settings)
                .flatMap(this::recentAttendeesUpdates)
                .startWith(cachedRecentItems());

        // Pairs the current random picks with the latest recent list in one RecentAttendeeItem.
        // distinctUntilChanged drops an item that RecentAttendeeItem's equals judges the same as
        // the previous one.
        final Observable<RecentAttendeeItem> recentAttendeesUpdates =
                Observable.combineLatest(
                        Observable.combineLatest(
                                obsSettings,
                                this.mReactiveDataFacade.getAttendeeAllUpdates(),
                                Pair::new)
                                .map(pair -> {
                                    // pick up to five random attendees that pass the filter
                                    List<Attendee> attendees = new ArrayList<>(pair.second);
                                    // Shuffling a copy leaves the source list untouched and makes
                                    // the picks change on every attendee or settings emission.
                                    // E.g. 20 attendees of which 3 pass the filter yield 3 picks,
                                    // and an empty list yields an empty one.
                                    Collections.shuffle(attendees);
                                    List<Attendee> picked = new ArrayList<>(5);
                                    int count = 0;
                                    for (Attendee attendee : attendees) {
                                        if (attendeeFilter.call(attendee, pair.first)) {
                                            picked.add(attendee);
                                            count++;
                                        }
                                        if (count >= 5) {
                                            break;
                                        }
                                    }
                                    return picked;
                                }),
                        recentAttendees,
                        (randomAttendees, recent) -> new RecentAttendeeItem(recent, randomAttendees)
                )
                .distinctUntilChanged();

        final Observable<List<AbstractTimeLineContentItem>> customItems = this.mCustomItemsProvider.customItemUpdates();

        // Gathers the content ids of every ContentHideBriefcase in each briefcase emission into a
        // set; a briefcase list without such entries gives an empty set.
        final Observable<Set<String>> hiddenContentIds = this.mBriefcaseHelper
                .getBriefcaseObservable()
                .flatMap(briefcases -> Observable.from(briefcases)
                        .ofType(ContentHideBriefcase.class)
                        .map(briefcase -> briefcase.attrs.contentId)
                        .toList()
                        .map(HashSet::new));

        final Observable<List<AbstractTimeLineContentItem>> timelineUpdates = Observable.combineLatest(
                this.mLocalTimelineManager.timeline(),
                hiddenContentIds,
                (items, hiddenIds) -> {
                    // Marks matching items hidden in place, mutating the objects the local
                    // timeline emitted. Display groups are checked photo by photo, other items by
                    // their content id, and filterHidden later reads the flag set here. With an
                    // empty set the list passes through unchanged.
                    if (!hiddenIds.isEmpty()) {
                        for (AbstractTimeLineContentItem item : items) {
                            if (item instanceof TimeLineDisplayGroup) {
                                for (TimeLinePhoto photo : ((TimeLineDisplayGroup) item).entry) {
                                    if (hiddenIds.contains(photo.id)) {
                                        photo.entry.hidden.status = true;
                                    }
                                }
                            } else if (hiddenIds.contains(item.getContent().id)) {
                                item.getContent().hidden.status = true;
                            }
                        }
                    }
                    return items;
                }
        );

        final Observable<Attendee> myAttendeeUpdates = this.mReactiveDataFacade.getMyAttendeeUpdates();

        // publish shares one config subscription between two branches, and zip pairs the target
        // map with the session map built from the same config. switchMap drops an unfinished map
        // when a newer config arrives. Targets from sponsors, exhibitors and speakers are keyed by
        // id, so on a duplicate id the later one in the merge wins. Sessions come only from
        // schedules that are not personalized.
        final Observable<Pair<Map<String, AdsTarget>, Map<String, Session>>> obsAdsPrereqs =
                this.mHoustonProvider.getApplicationConfig()
                        .observeOn(Schedulers.computation())
                        .publish(obsConfig -> Observable.zip(
                                obsConfig.switchMap(config -> {
                                    List<SponsorsFeature> sponsors = config.data.getFeaturesByClass(SponsorsFeature.class);
                                    List<ExhibitorsFeature> exhibitors = config.data.getFeaturesByClass(ExhibitorsFeature.class);
                                    List<SpeakersFeature> speakers = config.data.getFeaturesByClass(SpeakersFeature.class);
                                    return Observable.<AdsTarget>merge(
                                            Observable.from(sponsors).flatMapIterable(feature -> Utils.emptyIfNull(feature.getItems())),
                                            Observable.from(exhibitors).flatMapIterable(feature -> Utils.emptyIfNull(feature.getItems())),
                                            Observable.from(speakers).flatMapIterable(feature -> Utils.emptyIfNull(feature.getItems())))
                                            .toMap(target -> target.getId());
                                }),
                                obsConfig.switchMap(config -> Observable.from(config.data.getFeaturesByClass(ScheduleFeature.class))
                                        .filter(feature -> !feature.settings.isPersonalized)
                                        .flatMapIterable(feature -> Utils.emptyIfNull(feature.days))
                                        .flatMapIterable(day -> Utils.emptyIfNull(day.sessions))
                                        .toMap(session -> session.id)),
                                Pair::new));

        final Observable<Set<String>> obsBriefcaseAds =
                this.mBriefcaseHelper.getBriefcaseObservable()
                        .flatMap(briefcases -> Observable.from(briefcases)
                                .ofType(AdsHideBriefcase.class)
                                .map(briefcase -> briefcase.attrs.targetId)
                                .toList()
                                .map(HashSet::new));

        // The leading empty list lets the feed start before the config, ads and briefcases have
        // all emitted, since obsAds is the only source not wrapped in withDefault.
        final Observable<List<Advertisement>> obsAds = Observable.just(Collections.<Advertisement>emptyList())
                .concatWith(Observable.combineLatest(
                        obsAdsPrereqs,
                        this.mReactiveDataFacade.getAdsAllUpdates(),
                        obsBriefcaseAds,
                        this::resolveAdvertisements
                ));
        // Every source except obsAds falls back to a default after one second, so one silent
        // source cannot hold back the whole feed. combineTimeline returns an Observable per
        // combination, and flatMap with identity flattens each sorted list into this stream.
        return Observable.combineLatest(
                withDefault(timelineUpdates, Collections.emptyList()),
                withDefault(recentAttendeesUpdates, null),
                withDefault(customItems, Collections.emptyList()),
                withDefault(myAttendeeUpdates, null),
                obsAds,
                withDefault(mPollsReactiveDataset.getUpdates(), Collections.<QuickPollTimeLineItem>emptyList()),
                this::combineTimeline
        ).flatMap(UtilityFunctions.identity());
    }

    Observable<List<Attendee>> recentAttendeesUpdates(HubSettings settings) {
        // With recent badges off this returns empty, so no request runs and no list is emitted for
        // these settings. Request errors are logged and turned into completion, so one failed call
        // does not end the aggregated feed.
        if (settings.recentBadges) {
            return this.mSocialProvider
                    .recentAttendees()
                    .flatMap(response -> attendeesFromResponse(settings, response))
                    .onErrorResumeNext(e -> {
                        Timber.e(e, "error updating recent attendees");
                        return Observable.<List<Attendee>>empty();
                    })
                    ;
        } else {
            return Observable.empty();
        }
    }

    Observable<List<Attendee>> attendeesFromResponse(HubSettings settings,
                                                     AttendeeListResponse response) {
        // Applies attendeeFilter and saves the filtered list, not the raw response, before
        // emitting it; an empty result is saved as well and replaces the cache.
        return Observable.from(response.items)
                .filter(attendee -> attendeeFilter.call(attendee, settings))
                .toList()
                .doOnNext(this::saveRecentAttendees);
    }

    void saveRecentAttendees(List<Attendee> attendees) {
        try {
            // A serialization failure is only logged, and the cached value from an earlier save
            // remains.
            final String json = this.mMapper.writeValueAsString(attendees);
            this.mPreferences.edit().putString(RECENT_ATTENDEES_KEY, json).apply();
        } catch (JsonProcessingException e) {
            Timber.e(e, "Unable to save recent attendees");
        }
    }

    /**
     * Mutates and returns the same ad list. Each ad's target comes from the config map or, when
     * the id is missing there, from parsing its defaultTargetNode; "ads.session" ads get their
     * session attached; ads whose id is in the set are marked hidden. E.g. an ad whose targetId is
     * absent from the map gets its default target.
     */
    List<Advertisement> resolveAdvertisements(Pair<Map<String, AdsTarget>, Map<String, Session>> targetsAndSessions, List<Advertisement> ads, Set<String> toFilter) {
        final Map<String, AdsTarget> targets = targetsAndSessions.first;
        final Map<String, Session> sessions = targetsAndSessions.second;

        for (Advertisement ad : ads) {

            final AdsTarget target = targets.get(ad.targetId);
            if (target != null) {
                ad.entities.target = target;
            } else {
                try {
                    ad.entities.target = mMapper.treeToValue(ad.entities.defaultTargetNode, AdsTarget.class);
                } catch (Exception ignore) {
                    // the ad stays without a target
                }
            }

            // ad.type must be non-null here. An unknown sessionId leaves session null, and
            // filterHidden then keeps the ad out of the feed.
            if (ad.type.equals("ads.session")) {
                final Session session = sessions.get(ad.attrs.sessionId);
                ad.attrs.session = session;
            }


            if (toFilter.contains(ad.id)) {
                ad.hidden.status = true;
            }
        }

        return ads;
    }

    Observable<List<TimeLineItem>> combineTimeline(
            List<AbstractTimeLineContentItem> timeline,
            RecentAttendeeItem recentAttendeeItem,
            List<AbstractTimeLineContentItem> customItems,
            Attendee mineAttendee,
            List<Advertisement> ads,
            List<QuickPollTimeLineItem> polls) {

        final Observable<TimeLineItem> timelineObservable = Observable.from(
                filterHidden(timeline, mineAttendee != null ? mineAttendee.id : "", customStore)
        );


        final Observable<TimeLineItem> pollsObservable = Observable.from(
                filterHidden(polls, mineAttendee != null ? mineAttendee.id : "", customStore)
        );

        // The card is left out when it is null, which is the one-second default, or when it has no
        // items.
        final Observable<TimeLineItem> recentItemObservable = recentAttendeeItem != null
                && recentAttendeeItem.getItems().size() > 0 ? Observable.<TimeLineItem>just(recentAttendeeItem) : Observable.<TimeLineItem>empty();

        final Observable<TimeLineItem> adsObservable = Observable.from(filterHidden(ads, null, customStore));

        // Custom items skip filterHidden and are merged as they arrive.
        final Observable<? extends TimeLineItem> customItemsObservable = Observable.from(customItems);

        // newest items first
        return Observable.merge(
                timelineObservable,
                pollsObservable,
                recentItemObservable,
                adsObservable,
                customItemsObservable
        ).toSortedList((item, other) -> other.getTimeStamp().compareTo(item.getTimeStamp()));
    }

    // emits the default value if the source stays silent for a second
    private <T> Observable<T> withDefault(Observable<T> obs, T defVal) {
        // publish shares one subscription to the source, and takeUntil cancels the timer on the
        // source's first item. The default therefore appears only when nothing came within the
        // second, and all source items still pass through mergeWith.
        return obs.publish(shared -> Observable.timer(1L, TimeUnit.SECONDS)
                .map(tick -> defVal)
                .takeUntil(shared)
                .mergeWith(shared));
    }

    public Observable<List<Attendee>> cachedRecentItems() {
        // Reads the cache on the io scheduler and emits the list once.
        return RxUtils.async(this::loadRecentAttendees, Schedulers.io());
    }


    List<Attendee> loadRecentAttendees() {
        List<Attendee> recentAttendees;
        try {
            // A missing key parses as an empty JSON array. Null elements are dropped, and any read
            // or parse failure is logged and yields an empty list.
            String value = mPreferences.getString(RECENT_ATTENDEES_KEY, "[]");

            recentAttendees = Utils.filterNotNull(
                    mMapper.<List<Attendee>>readValue(value,
                            mMapper.getTypeFactory()
                                    .constructCollectionType(ArrayList.class, Attendee.class)));
        } catch (Exception e) {
            Timber.e(e, "error reading attendees from storage");
            recentAttendees = Collections.emptyList();
        }
        return recentAttendees;
    }

    public Observable<List<AbstractTimeLineContentItem>> loadOlder(String cursorAfter) {
        // Requests 30 items after the cursor through the data facade, with no before cursor.
        return mReactiveDataFacade.updateTimeline(cursorAfter, null, 30);
    }

    public Observable<List<AbstractTimeLineContentItem>> loadNewer(String cursorBefore) {
        // defer waits until subscription to send the refresh signal and start the requests, and
        // subscribeOn runs that work on the computation scheduler.
        return Observable.defer(
                () -> refreshTimeline(cursorBefore)
        ).subscribeOn(Schedulers.computation());
    }

    Observable<List<AbstractTimeLineContentItem>> refreshTimeline(String cursorBefore) {
        // Signals the recent attendee stream before the data requests start.
        contentUpdates.onNext(null);

        // zip waits for one item from each of the three requests and emits only the timeline. Ad
        // and poll failures are mapped to null so they do not fail the refresh, while a timeline
        // failure still does.
        return Observable.zip(
                mReactiveDataFacade.updateTimeline(null, cursorBefore, -1),
                mReactiveDataFacade.updateAdsAll().onErrorReturn(e -> null),
                mPollsReactiveDataset.update().onErrorReturn(e -> null),
                (timeline, ads, polls) -> timeline
        );
    }

    public void updateItems(String cursorAfter, String cursorBefore) {
        // Both cursors set gives -1, any other case 30; e.g. a null after cursor with before
        // cursor "b" requests 30.
        int count = cursorAfter != null
                && cursorBefore != null ? -1 : 30;
        mReactiveDataFacade.updateTimeline(cursorAfter, cursorBefore, count);
    }


    /**
     * Builds a new list of visible items. Posts and photos use the hidden flag with the owner
     * check, and a group keeps only its visible photos and is dropped when none remain. Polls also
     * drop the hidden poll type and drafts, after stored vote times are applied. Ads need an
     * attached session when they are session ads, and a publish time already reached. All other
     * types pass through unchanged.
     */
    public static List<TimeLineItem> filterHidden(List<? extends TimeLineItem> timelineItems,
                                                  String localUser,
                                                  Map<String, Object> customStore) {
        // an item is visible unless hidden, or hidden by its owner who is the local user
        final Func2<Hidden, String, Boolean> visible = (hidden, ownerId) -> hidden == null
                || !hidden.status
                || "owner".equals(hidden.by) && ownerId != null && ownerId.equals(localUser);
        final List<TimeLineItem> filteredTimelineItems = new ArrayList<>(timelineItems.size());

        for (TimeLineItem item : timelineItems) {
            if (item instanceof TimeLinePost) {
                TimeLinePost post = (TimeLinePost) item;

                if (visible.call(post.entry.hidden, post.entry.owner.id)) {
                    filteredTimelineItems.add(item);
                }

            } else if (item instanceof TimeLineDisplayGroup) {
                final TimeLineDisplayGroup group = (TimeLineDisplayGroup) item;
                final List<TimeLinePhoto> filteredGroup = new ArrayList<>(group.entry.size());

                for (TimeLinePhoto photo : group.entry) {
                    if (visible.call(photo.entry.hidden, photo.entry.owner.id)) {
                        filteredGroup.add(photo);
                    }
                }

                if (filteredGroup.size() > 0) {
                    // Replaces the group's photo list in place, so the caller's group object loses
                    // the filtered photos too.
                    group.entry = filteredGroup;
                    filteredTimelineItems.add(group);
                }
            } else if (item instanceof QuickPollTimeLineItem) {

                QuickPollTimeLineItem q = (QuickPollTimeLineItem) item;
                // Runs before the visibility check, so polls that end up filtered out still
                // receive the stored vote time.
                fixVoteTimeIfPoll(q, customStore);

                if (visible.call(q.entry.hidden, null)
                        && q.getTimeLineType() != TimeLineItem.EntryType.QUICK_POLL_HIDDEN
                        && !"draft".equals(q.entry.status)) {
                    filteredTimelineItems.add(item);
                }
            } else if (item instanceof Advertisement) {
                final Advertisement ad = (Advertisement) item;

                // "now" ads show at once, and others only once the clock reaches scheduledAt. E.g.
                // an ad scheduled an hour ahead stays out until some later emission runs this
                // filter after that hour.
                if ((!"ads.session".equals(ad.type) || ad.attrs.session != null)
                        && ("now".equals(ad.publish) || System.currentTimeMillis() >= ad.scheduledAt.time.getTime())
                        && !ad.hidden.status
                        && visible.call(ad.hidden, null)) {
                    filteredTimelineItems.add(item);
                }
            } else {
                filteredTimelineItems.add(item);
            }
        }
        return filteredTimelineItems;
    }

    /**
     * Takes effect on the next combineTimeline run; the map is kept by reference, not copied.
     */
    public void setCustomStore(Map<String, Object> customStore) {
        this.customStore = customStore;
    }

    private static void fixVoteTimeIfPoll(QuickPollTimeLineItem q, Map<String, Object> customStore) {
        if (q != null) {
            // The value under this key must be a Long; any other type throws ClassCastException
            // from the cast.
            Long votedAt = (Long) customStore.get("showCongratsFor:" + q.entry.id);
            if (votedAt != null) {
                q.entry.votedAt = votedAt;
            }
        }
    }
}
