/*
 * Serves the app's event, timeline, attendee, notification and ad lists through
 * ReactivePersistenceEngine, where each list is registered under a string key with a refresh
 * function and a Jackson list type. Callers read a key with getUpdatesFor and trigger its refresh
 * with update, optionally passing an ItemStreamer.LoadAction for the paged timeline and
 * notification lists. Attendee and ad refreshes fetch from the highest cached rev and merge the
 * result over the cache. Event refreshes send the cached card versions so that unchanged cards are
 * reused. Profile, own-attendee and badge calls delegate to injected datasets.
 */
package com.brivivel.android.app.providers;

import android.content.SharedPreferences;
import android.util.Pair;

import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.model.ads.Advertisement;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.model.events.EventCardResponse;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.model.notifications.NotificationListResponse;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.rpc.JsonRpcException;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.internal.util.UtilityFunctions;
import timber.log.Timber;

@AppStageScope
public class ReactiveDataFacade {

    private static final String SPONSOR_ADS = "sponsor_ads";
    private final SocialProvider mSocialProvider;
    private final HoustonProvider mHoustonProvider;
    private final TypeFactory mTypeFactory;
    private final ReactivePersistenceEngine mReactivePersistenceEngine;

    /**
     * globalPrefs, eventPrefs and the three datasets are set by ReactiveDataFacade_MembersInjector
     * after the constructor returns, so they are still null while the constructor runs.
     */
    @ForApplication
    SharedPreferences globalPrefs;

    SharedPreferences eventPrefs;

    MyAttendeeDataset myAttendeeDataset;

    BadgeReactiveDataset badgeDataset;

    ProfileReactiveDataset profileDataset;

    /**
     * Orders attendees by rev so that Collections.max can pick the newest cached revision.
     */
    private final Comparator<Attendee> mAttendeeComparator = Utils.compareBy(attendee -> attendee.rev);


    public ReactiveDataFacade(SocialProvider socialProvider, HoustonProvider houstonProvider,
                              ObjectMapper objectMapper,
                              ReactivePersistenceEngine reactivePersistenceEngine) {

        mSocialProvider = socialProvider;
        mHoustonProvider = houstonProvider;
        mReactivePersistenceEngine = reactivePersistenceEngine;
        // The type factory must be assigned before the addItem calls below, because getListTypeOf
        // reads it to build each persisted list type.
        mTypeFactory = objectMapper.getTypeFactory();

        // Each key has to be registered here before getUpdatesFor or update is called with it. The
        // key strings used by the public methods must match these exactly.
        reactivePersistenceEngine.addItem("event_tuples",
                this::refreshEventTuples,
                getListTypeOf(EventCardTuple.class), true);

        // The timeline and the notifications updatables come from separate ItemStreamer instances,
        // whose cursor functions call the social provider. Their updatable takes the cached list
        // and a LoadAction.
        reactivePersistenceEngine.addItem("timeline_2",
                ItemStreamer.createStreamer(
                        this::fetchTimeline
                ).getUpdatable(),
                getListTypeOf(AbstractTimeLineContentItem.class)
        );

        reactivePersistenceEngine.addItem("attendee_all", this::mergeAttendeeUpdates,
                getListTypeOf(Attendee.class));

        reactivePersistenceEngine.addItem("notifications",
                ItemStreamer.createStreamer(
                        this::fetchNotifications
                ).getUpdatable(),
                getListTypeOf(Notification.class),
                true
        );

        reactivePersistenceEngine.addItem(SPONSOR_ADS, this::refreshAds,
                getListTypeOf(Advertisement.class));
    }

    Observable refreshEventTuples(List<EventCardTuple> eventCardTuples) {
        return updateEventTuples(eventCardTuples);
    }

    Observable fetchTimeline(String startFrom) {
        return mSocialProvider.timelineFetch(startFrom);
    }

    Observable mergeAttendeeUpdates(List<Attendee> attendees) {
        // The newest cached rev is passed to loadAllAttendee, and with no cache it is null. For
        // cached revs "3" and "7", "7" is passed on.
        final String revision = attendees == null || attendees.size() == 0 ? null :
                Collections.max(attendees, mAttendeeComparator).rev;
        // Fetched attendees come before cached ones, so distinct by id keeps the fetched copy of
        // an attendee present in both. On error, a call with a null cache yields an empty list,
        // while a refresh over an existing list passes the error on.
        return Observable.concat(loadAllAttendee(revision),
                attendees != null ? Observable.from(attendees) : Observable.empty())
                .distinct(
                        attendee -> attendee.id
                )
                .toList()
                .onErrorResumeNext(
                        throwable -> attendees == null
                                ? Observable.just(Collections.emptyList())
                                : Observable.error(throwable)
                );
    }

    Observable fetchNotifications(String last) {
        // A JsonRpcException becomes an empty response, and other errors propagate.
        return mSocialProvider.notifyFetch(last)
                .onErrorResumeNext(
                        throwable -> throwable instanceof JsonRpcException
                                ? Observable.just(NotificationListResponse.empty())
                                : Observable.error(throwable)
                );
    }

    Observable refreshAds(List<Advertisement> advertisements) {
        // Uses the same incremental merge as for attendees, picking the highest rev with rev's
        // compareTo, but a failed fetch is passed on whether or not a cache exists.
        final String lastRevision = advertisements == null || advertisements.size() == 0 ? null :
                Collections.max(advertisements, (first, second) -> first.rev.compareTo(second.rev)).rev;
        return Observable.concat(loadAllAds(lastRevision),
                advertisements != null ? Observable.from(advertisements) : Observable.empty())
                .distinct(
                        advertisement -> advertisement.id
                )
                .toList();
    }

    /**
     * Profile
     */

    @Deprecated
    public Observable<Profile> getProfileUpdates() {
        return profileDataset.getUpdates();
    }

    @Deprecated
    public Observable<Profile> updateProfile() {
        return profileDataset.update();
    }

    /**
     * Event tuples
     */

    public Observable<List<EventCardTuple>> getEventTuplesListUpdates() {
        return mReactivePersistenceEngine.getUpdatesFor("event_tuples");
    }

    public Observable<List<EventCardTuple>> updateEventTuplesList() {
        return mReactivePersistenceEngine.update("event_tuples");
    }

    /**
     * My attendee
     */

    @Deprecated
    public Observable<Attendee> getMyAttendeeUpdates() {
        return myAttendeeDataset.getUpdates();
    }

    @Deprecated
    public Observable<Attendee> updateMyAttendee() {
        return myAttendeeDataset.update();
    }

    /**
     * My badge
     */

    @Deprecated
    public Observable<Badge> getMyBadgeUpdates() {
        return badgeDataset.getUpdates();
    }

    /**
     * Timeline
     *
     * @return - last rev updates for timeline items
     */
    public Observable<List<AbstractTimeLineContentItem>> getTimelineUpdates() {
        return mReactivePersistenceEngine.getUpdatesFor("timeline_2");
    }

    public Observable<List<AbstractTimeLineContentItem>> updateTimeline(String fromCursor,
                                                                        String toCursor,
                                                                        int limit) {
        return mReactivePersistenceEngine.update("timeline_2",
                new ItemStreamer.LoadAction(
                        fromCursor,
                        toCursor,
                        limit
                ));
    }

    /**
     * All attendees
     */

    public Observable<Attendee> getAttendeeUpdates(final String ownerId) {
        // Each list emitted for attendee_all is searched for ownerId. first errors when the list
        // has no match, and that error, like an error from the engine, switches to
        // fallbackToAttendeeReload. From then on, the subscriber follows the reload's result
        // instead of the attendee_all updates.
        return getAttendeeAllUpdates()
                .flatMap(
                        attendees -> Observable.from(attendees)
                                .first(attendee -> attendeeIdMatches(ownerId, attendee))
                )
                .onErrorResumeNext(
                        throwable -> fallbackToAttendeeReload(
                                ownerId,
                                throwable
                        )
                );
    }

    static Boolean attendeeIdMatches(String ownerId, Attendee attendee) {
        // Calls equals on the attendee's id, so a null ownerId never matches. The boxed Boolean
        // fits RxJava's Func1 predicate.
        return attendee.id.equals(ownerId);
    }

    // if owner is not cached yet -> fallback to attendee_all refresh
    Observable fallbackToAttendeeReload(String ownerId, Throwable throwable) {
        Timber.e(throwable, "error fetching owner datails, try to reload attendee list");
        // If the reloaded list still lacks the owner, first errors and that error reaches the
        // subscriber.
        return updateAttendeeAll().flatMap(
                attendees -> Observable.from(attendees)
                        .first(attendee -> attendeeIdMatches(ownerId, attendee)));
    }

    public Observable<List<Attendee>> getAttendeeAllUpdates() {
        return mReactivePersistenceEngine.getUpdatesFor("attendee_all");
    }

    public Observable<List<Attendee>> updateAttendeeAll() {
        return mReactivePersistenceEngine.update("attendee_all");
    }

    public Observable<List<Advertisement>> getAdsAllUpdates() {
        return mReactivePersistenceEngine.getUpdatesFor(SPONSOR_ADS);
    }

    public Observable<List<Advertisement>> updateAdsAll() {
        return mReactivePersistenceEngine.update(SPONSOR_ADS);
    }

    /**
     * Notifications
     */

    public Observable<List<Notification>> getNotifications() {
        return mReactivePersistenceEngine.getUpdatesFor("notifications");
    }

    /**
     * Updates subscribers about notification list change
     */
    public Observable<List<Notification>> updateNotifications() {
        return mReactivePersistenceEngine.update("notifications");
    }

    public Observable<List<Notification>> updateNotifications(String fromCursor, String toCursor, int limit) {
        return mReactivePersistenceEngine.update("notifications", new ItemStreamer.LoadAction(fromCursor, toCursor, limit));
    }



    private Observable<Attendee> loadAllAttendee(String lastRev) {
        // Leaves paging from lastRev to RxUtils.loadAllFromLastRev, giving it fetchAttendeeAll as
        // the fetch step and the attendee's rev as the revision key.
        return RxUtils.<Attendee>loadAllFromLastRev(
                lastRev,
                this::fetchAttendeeAll,
                attendee -> attendee.rev
        );
    }

    Observable fetchAttendeeAll(final String lastRev) {
        // Only the items of each attendeeAll response are passed on.
        return mSocialProvider.attendeeAll(lastRev).map(response -> response.items);
    }

    private Observable<Advertisement> loadAllAds(String lastRevision) {
        return RxUtils.<Advertisement>loadAllFromLastRev(
                lastRevision,
                this::fetchAdsAll,
                advertisement -> advertisement.rev
        );
    }

    Observable fetchAdsAll(final String lastRev) {
        return mSocialProvider.adsAll(lastRev).map(response -> response.items);
    }


    private Observable<List<EventCardTuple>> updateEventTuples(List<EventCardTuple> eventCardTuples) {

        // Indexes the cached cards by event id so that each new batch can send their versions. If
        // an id repeats, the last tuple's card wins.
        final Map<String, EventCard> oldEventCardMap = new HashMap<>();
        if (eventCardTuples != null) {
            for (EventCardTuple item : eventCardTuples) {
                oldEventCardMap.put(item.first.id, item.second);
            }
        }

        // events are requested in batches of 10
        return mSocialProvider.eventList()
                .map(
                        response -> response.items
                )
                .flatMapIterable(UtilityFunctions.identity())
                .buffer(10)
                .flatMap(
                        events -> buildEventCards(
                                oldEventCardMap,
                                events
                        )
                )
                .toList()
                .doOnNext(
                        tuples -> {
                            Timber.d("all tuples: %s", tuples.size());
                        }
                );
    }

    Observable<EventCardTuple> buildEventCards(Map<String, EventCard> map, List<Event> events) {
        return eventCards(events, map).flatMapIterable(UtilityFunctions.identity());
    }

    private Observable<List<EventCardTuple>> eventCards(List<Event> events, Map<String, EventCard> cardsMap) {
        Observable<List<EventCardTuple>> result;
        // A null or empty batch yields an empty list without calling HoustonProvider.
        if (events != null && !events.isEmpty()) {
            final HashMap<String, Integer> idVersions = new HashMap<>();
            final HashMap<String, Event> indexedEvents = new HashMap<>();
            for (Event item : events) {
                final EventCard card = cardsMap.get(item.id);
                // An event with no cached card is sent with version 0. For event A with cached
                // card version 3 and event B with none, the request map is {A: 3, B: 0}.
                final int version = card != null ? card.version : 0;
                idVersions.put(item.id, version);
                indexedEvents.put(item.id, item);
            }

            result = mHoustonProvider.eventCards(idVersions)
                    .map(
                            responses -> {
                                List<EventCardTuple> tuples = new ArrayList<>();
                                // Tuples follow the iteration order of the response map. An event
                                // missing from the responses, or answered with another code or
                                // with a 200 that has no data, is left out of the refreshed list.
                                for (String id : responses.keySet()) {
                                    EventCardResponse response = responses.get(id);
                                    // 304: the cached card is still up to date
                                    if (response.code == 304) {
                                        // The tuple reuses the card from cardsMap. If no card was
                                        // cached for this id, the tuple carries a null card.
                                        tuples.add(new EventCardTuple(indexedEvents.get(id), cardsMap.get(id)));
                                        continue;
                                    }
                                    if (response.code == 200 && response.data != null) {
                                        tuples.add(new EventCardTuple(indexedEvents.get(id), responses.get(id).data));
                                    }
                                }
                                return tuples;
                            }
                    );

        } else {
            result = Observable.just(Collections.<EventCardTuple>emptyList());
        }
        return result;
    }

    private JavaType getListTypeOf(Class<?> clz) {
        // Builds ArrayList<clz> so Jackson can read the persisted list back with the right element
        // type.
        return mTypeFactory.constructCollectionType(ArrayList.class, clz);
    }

    public static class EventCardTuple extends Pair<Event, EventCard> {

        /**
         * The creator maps the "first" and "second" JSON properties to Pair's event and card, so
         * persisted tuples can be read back.
         */
        @JsonCreator
        public EventCardTuple(@JsonProperty("first") Event event, @JsonProperty("second") EventCard eventCard) {
            super(event, eventCard);
        }
    }
}
