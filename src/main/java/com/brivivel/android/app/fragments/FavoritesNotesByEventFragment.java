/*
 * Builds the favourites-and-notes screen from several streams set up in onViewCreated. The
 * briefcase is narrowed to its visible entries: their number is shown as a total, and they are
 * grouped into a map keyed by event. That map is combined with the event tuple updates, where
 * joinEvents records the cards of attended events, and then becomes the adapter's rows with
 * counts. Pull to refresh, enabled once a profile arrives, pushes into the updates subject, which
 * reloads the events and syncs the briefcase. mJoinedEvents is shared state: joinEvents writes it
 * and buildBookmarksEvent reads it.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.adapters.bookmarks.BookmarksEvent;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment;
import com.brivivel.android.app.model.briefcase.BookmarkableBriefcase;
import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.briefcase.FeatureItemBriefcase;
import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.OperatorToObservableSet;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.ProgressLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.LocalDate;

import rx.Notification;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.observables.GroupedObservable;
import rx.subjects.PublishSubject;
import timber.log.Timber;

/**
 * At the app stage: the user's joined events with the number of favourites and notes of each,
 * from the briefcase; pull to refresh syncs it. A tap opens the event's favourites and notes on a
 * screen of their own.
 */
public class FavoritesNotesByEventFragment extends BaseAppFragment implements AppStageInjectable {

    /**
     * These must be set before onViewCreated, which dereferences the helper, the facade and the
     * profile dataset and passes isSingle and appId to the briefcase mapping.
     */
    String appId;
    Boolean isSingle;
    BriefcaseHelper briefcaseHelper;
    ReactiveDataFacade reactiveDataFacade;
    AppMetadataHelper appMetadataHelper;
    ProfileReactiveDataset profileDataset;
    HubSettingsReactiveDataset hubSettingsDataset;

    private ProgressLayout mProgressLayout;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private View mEmptyView;
    private TextView mTotal;
    private EventFavoritesAdapter mAdapter;
    /** The cards of the events the user joined, by event id. */
    private Map<String, EventCard> mJoinedEvents = new HashMap<>();
    /** Each emission asks for one refresh of the events and sync of the briefcase. */
    private final PublishSubject<Void> updates = PublishSubject.create();

    public static FavoritesNotesByEventFragment newInstance() {
        return new FavoritesNotesByEventFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_favorites_by_event;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mProgressLayout = (ProgressLayout) view.findViewById(R.id.progress_layout);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
        mEmptyView = view.findViewById(R.id.empty);
        mTotal = (TextView) view.findViewById(R.id.total);
        mAdapter = new EventFavoritesAdapter(getActivity());
        mAdapter.setItemClickListener(EventActionHandler.create(this));
        final RecyclerView list = (RecyclerView) view.findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(mAdapter);
        // Only onChanged is overridden. setItems reports changes with notifyDataSetChanged, which
        // calls onChanged, so the empty view follows every new item list.
        final RecyclerView.AdapterDataObserver emptyObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                mEmptyView.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        };

        // refresh works once there is a profile to sync the briefcase of
        mSwipeRefreshLayout.setEnabled(false);
        addUntilDestroyView(profileDataset.getUpdates()
                .filter(RxUtils.notNull)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileConsumer.create(this)));
        mSwipeRefreshLayout.setOnRefreshListener(FavoritesRefreshListener.create(this));
        // switchMap drops a refresh that is still running when a new request arrives, so only the
        // latest refresh stops the spinner and reports its outcome.
        addUntilDestroyView(updates
                .switchMap(VoidResultFunc.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SubscriptionConsumer.create(this)));

        // the visible favourites and notes of the events, by event
        final Observable<List<FeatureItemBriefcase>> favorites = briefcaseHelper.getBriefcaseObservable()
                .map(FavoritesListMapper.create(isSingle, appId));
        // Each briefcase emission updates the total shown above the list.
        addUntilDestroyView(favorites
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FavoritesListConsumer.create(this)));
        // Observable.from over a list is finite, so groupBy and toMap complete and emit one map
        // per briefcase list. An empty list gives an empty map.
        final Observable<Map<String, List<FeatureItemBriefcase>>> byEvent = favorites
                .flatMap(items -> Observable.from(items)
                        .groupBy(FeatureItemBriefcase::getEvent)
                        .flatMap(ResultFunc.getInstance())
                        .toMap(PairMapperOne.getInstance(), PairMapperTwo.getInstance()));

        // The progress state stays until showBookmarksEvents runs for the first result.
        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);
        // combineLatest waits until both the tuples and the map have emitted once, then recombines
        // on any change of either. onErrorReturn turns a failure anywhere above into one value and
        // ends the stream, so later briefcase changes no longer reach the list.
        addUntilDestroyView(Observable.combineLatest(reactiveDataFacade.getEventTuplesListUpdates(), byEvent,
                this::joinEvents)
                .switchMap(BookmarksEventListMapper.create(this))
                .onErrorReturn(ThrowableHandler.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ObserverRegistration.create(this, emptyObserver))
                .subscribe(EventListConsumer.create(this)));
    }

    /**
     * Keeps the cards of the joined events for the events built from the briefcase.
     */
    Map<String, List<FeatureItemBriefcase>> joinEvents(List<ReactiveDataFacade.EventCardTuple> tuples,
                                                        Map<String, List<FeatureItemBriefcase>> byEvent) {
        // A fresh map is built and swapped in whole, so an event the user no longer attends drops
        // out. Only attended events are kept, and for a repeated id the later tuple wins.
        final Map<String, EventCard> joined = new HashMap<>();
        for (ReactiveDataFacade.EventCardTuple tuple : tuples) {
            if (tuple.first.attended) {
                joined.put(tuple.first.id, tuple.second);
            }
        }
        mJoinedEvents = joined;
        // byEvent comes back unchanged. The effect that matters is the refreshed mJoinedEvents,
        // which buildBookmarksEvent reads.
        return byEvent;
    }

    void registerObserver(RecyclerView.AdapterDataObserver observer) {
        mAdapter.registerAdapterDataObserver(observer);
    }

    void onProfileLoaded(Profile profile) {
        mSwipeRefreshLayout.setEnabled(true);
    }

    void reloadFavorites() {
        // The value carries nothing. A PublishSubject delivers only to current subscribers, so a
        // request made before onViewCreated subscribes is lost.
        updates.onNext(null);
    }

    /**
     * The user's events again, then the briefcase synced; the outcome as a notification so that a
     * failed refresh leaves later ones working.
     */
    Observable<Notification<List<Briefcase>>> loadEventsObservable(Void nothing) {
        // The tuples themselves are ignored; they only order the sync after the event list update.
        // materialize turns completion and error into ordinary values, so a failure does not end
        // the updates stream.
        return reactiveDataFacade.updateEventTuplesList()
                .flatMap(tuples -> briefcaseHelper.sync())
                .materialize();
    }

    void onSubscription(Notification<List<Briefcase>> notification) {
        // This runs once per notification: a successful refresh brings its OnNext values and an
        // OnCompleted, each of which stops the spinner. Only OnError shows a message.
        mSwipeRefreshLayout.setRefreshing(false);
        if (notification.isOnError()) {
            Utils.userError(getActivity(), notification.getThrowable(), getString(R.string.can_not_update_favorites),
                    "Briefcases sync error");
        }
    }

    /**
     * A visible entry about an event's item; in an app of many events the app's own entries are
     * not an event's.
     */
    static Boolean filterBriefcaseItem(boolean single, String appId, FeatureItemBriefcase briefcase) {
        // Example: with single false and appId "app1", a visible bookmark of event "ev9" is kept
        // and a visible bookmark of event "app1" is dropped. A hidden note is dropped either way,
        // and so is any entry that is neither a bookmark nor a note.
        return !briefcase.isBriefcaseHidden()
                && (briefcase instanceof BookmarkableBriefcase || briefcase instanceof NoteBriefcase)
                && (single || !appId.equals(briefcase.getEvent()));
    }

    static List<FeatureItemBriefcase> filterFavorites(boolean single, String appId, List<Briefcase> briefcases) {
        // toBlocking returns at once because the source is an in-memory list. An empty input
        // yields an empty list rather than an error from single().
        return (List<FeatureItemBriefcase>) Observable.from(briefcases)
                .ofType(FeatureItemBriefcase.class)
                .filter(BriefcaseItemMapper.create(single, appId))
                .toList()
                .toBlocking()
                .single();
    }

    void showFavorites(List<FeatureItemBriefcase> favorites) {
        // The size is passed twice: once to choose the plural form and once as the number in the
        // text.
        mTotal.setText(getResources().getQuantityString(R.plurals.favorites_and_notes, favorites.size(), favorites.size()));
    }

    static Observable<Pair<String, List<FeatureItemBriefcase>>> extractResult(GroupedObservable<String, FeatureItemBriefcase> group) {
        // Collects one group into a list and pairs it with the group's key. For example, event
        // "ev1" with items A and C becomes (ev1, [A, C]). toList consumes the whole group, which
        // groupBy requires.
        return group.toList().map(items -> Pair.create(group.getKey(), items));
    }

    static String mapPairOne(Pair<String, List<FeatureItemBriefcase>> pair) {
        return pair.first;
    }

    static List<FeatureItemBriefcase> mapPairTwo(Pair<String, List<FeatureItemBriefcase>> pair) {
        return pair.second;
    }

    /**
     * The joined events that have favourites or notes, soonest first.
     */
    Observable<List<BookmarksEvent>> buildBookmarksEventList(Map<String, List<FeatureItemBriefcase>> byEvent) {
        // Null results are filtered out before sorting, and an empty map yields an empty list.
        return Observable.from(byEvent.keySet())
                .map(MapLookup.create(this, byEvent))
                .map(BookmarksEventMapper.create(this))
                .filter(RxUtils.notNull)
                .toSortedList(Utils.compareFuncBy(BookmarksEventFunc.getInstance()));
    }

    BookmarksEvent findByKey(Map<String, List<FeatureItemBriefcase>> byEvent, String eventId) {
        // byEvent.get finds a list for any key taken from byEvent's own key set.
        return new BookmarksEvent(eventId, byEvent.get(eventId));
    }

    /**
     * The event with its card and counts; null for an event the user has not joined.
     */
    BookmarksEvent buildBookmarksEvent(BookmarksEvent event) {
        // This relies on joinEvents having already filled mJoinedEvents from the latest tuples.
        event.card = mJoinedEvents.get(event.eventId);
        if (event.card == null) {
            return null;
        }
        // The values from ItemIdFunc are gathered into a set, so bookmarks that map to the same
        // value count once.
        event.favoritesCount = ((Set<?>) Observable.from(event.briefcases)
                .ofType(BookmarkableBriefcase.class)
                .map(ItemIdFunc.getInstance())
                .lift(OperatorToObservableSet.instance())
                .toBlocking().single()).size();
        // Entries that pass BriefcaseItemFunc are counted one by one, and duplicates are not
        // merged as they are for favourites.
        event.notesCount = (Integer) Observable.from(event.briefcases)
                .filter(BriefcaseItemFunc.getInstance())
                .count()
                .toBlocking().single();
        return event;
    }

    static Boolean mapBriefcaseItem(FeatureItemBriefcase briefcase) {
        return briefcase instanceof NoteBriefcase;
    }

    /**
     * Events are ordered by their start.
     */
    static LocalDate toEventItem(BookmarksEvent event) {
        // card is dereferenced without a check, so this only suits events whose card was found.
        return event.card.startDate;
    }

    static List<BookmarksEvent> logThrowable(Throwable error) {
        // Logs the failure and returns an empty list, so the result is no rows rather than an
        // error.
        Timber.e(error, "failed to list favorites by event");
        return new ArrayList<>();
    }

    void showBookmarksEvents(List<BookmarksEvent> events) {
        // The first result leaves the progress state, and later results keep the content state.
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);
        mAdapter.setItems(events);
    }

    void openEvent(BookmarksEvent event) {
        // Opens the event in a separate modal activity with a pager of its favourites and notes,
        // rather than replacing this screen's content.
        startActivity(ModalEventActivity.intent(getActivity(), appId, event.eventId,
                FavoritesNotesPagerFragment.newInstance(appId, event.eventId)));
    }

    /**
     * The name of the event on its card.
     */
    static String createCardItem(EventCard card) {
        return card.name;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.favorites_and_notes);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    /**
     * Rows of events with their counts; a tap on a row reports its event.
     */
    static class EventFavoritesAdapter extends RecyclerView.Adapter<EventFavoritesAdapter.ViewHolder> {

        interface ItemClickListener {
            void onItemClick(BookmarksEvent event);
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final TextView name;
            final TextView counts;

            ViewHolder(View itemView) {
                super(itemView);
                name = (TextView) itemView.findViewById(R.id.name);
                counts = (TextView) itemView.findViewById(R.id.counts);
            }
        }

        private final Context context;
        private final List<BookmarksEvent> items = new ArrayList<>();
        private ItemClickListener itemClickListener;

        EventFavoritesAdapter(Context context) {
            this.context = context;
        }

        void setItemClickListener(ItemClickListener listener) {
            itemClickListener = listener;
        }

        void setItems(List<BookmarksEvent> events) {
            // The elements are copied, so later changes to the caller's list do not reach the rows
            // until the next setItems.
            items.clear();
            items.addAll(events);
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // With attachToRoot false, the parent only supplies layout params, and RecyclerView
            // attaches the row itself.
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_item_event_favorites, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final BookmarksEvent event = items.get(position);
            holder.name.setText((String) Utils.nullSafe(EventCardCallable.create(event.card)));
            holder.counts.setText(context.getString(R.string.favorites_notes_counts, event.favoritesCount, event.notesCount));
            // The listener is set on every bind because holders are recycled. The fresh listener
            // makes a reused row report its current event.
            holder.itemView.setOnClickListener(EventFavoritesClickListener.create(this, event));
        }

        void onFavoriteClick(BookmarksEvent event, View view) {
            // When no listener is set, taps are ignored.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(event);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
