package com.brivivel.android.app.fragments.bookmarks;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.BrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.adapters.AttendeeAdapter;
import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;
import com.brivivel.android.app.adapters.guide.ExhibitorsAdapter;
import com.brivivel.android.app.adapters.guide.PlacesAdapter;
import com.brivivel.android.app.adapters.guide.SpeakersAdapter;
import com.brivivel.android.app.adapters.guide.SponsorsAdapter;
import com.brivivel.android.app.adapters.guide.schedule.PersonalScheduleAdapter;
import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.base.CountableContainer;
import com.brivivel.android.app.fragments.base.SearchableFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.briefcase.BookmarkableBriefcase;
import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.fake.FakeAttnedeeFeature;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.Triple;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.OperatorToObservableSet;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.brivivel.android.app.widget.decorators.FavoritesAdapterItemDecoration;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Lists every bookmarked, non-hidden item across the bookmarkable features, grouped per feature
 * and filtered by the parent's search query. It assumes its parent fragment is both a
 * FavoritesHost and a SearchableFragment; otherwise the casts in onViewCreated throw
 * ClassCastException. The item total is published through getCountsObservable.
 */
public class FavoritesFragment extends BaseAppFragment implements CountableContainer {

    String appId;
    String stageId;

    KeenHelper keenHelper;
    HoustonProvider houstonProvider;
    ReactiveDataFacade reactiveDataFacade;
    ProfileReactiveDataset profileDataset;
    HubSettingsReactiveDataset hubSettingsDataset;
    AppMetadataHelper appMetadataHelper;
    BriefcaseHelper briefcaseHelper;
    BookmarkController bookmarkController;
    SessionReminderController sessionReminderController;

    @BindView
    RecyclerView mRecyclerView;
    @BindView
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView
    TextView mEmptyText;
    @BindView
    View mEmptyView;

    /**
     * Starts at 0 so a subscriber to getCountsObservable gets a count before the first content
     * pass; fillContent pushes each new total.
     */
    private rx.h.b_2<Integer> countSubject = rx.h.b_2.g(Integer.valueOf(0));
    /**
     * Each emission asks for one briefcase sync; updateFavorites is the only place that feeds it.
     */
    private rx.h.c_2<Void> updates = rx.h.c_2.v();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_favorites;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BrivivelApplication app = BrivivelApplication.getApp(getActivity());
        // appId and stageId must already be set here, because they pick the component that injects
        // every dependency field; the builder used by newFavoritesFragment sets them.
        app.getOrCreateAppStageComponent(appId, stageId).inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Drawable divider = getResources().getDrawable(R.drawable.divider_guide_list);
        mRecyclerView.addItemDecoration(new FavoritesAdapterItemDecoration(divider, getBaseActivity()));
        // The cast assumes the RecyclerView keeps its default SimpleItemAnimator; another animator
        // type throws ClassCastException here.
        SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        // Change animations are off because fillContent swaps in a whole new adapter on every
        // emission.
        animator.setSupportsChangeAnimations(false);

        // Kept disabled until a non-null profile arrives. In a non-social app, onProfileUpdated
        // can still turn it on later, with no refresh listener attached.
        mSwipeRefreshLayout.setEnabled(false);

        // enable swipe refresh once a profile is available
        addUntilDestroyView(
                profileDataset.getUpdates()
                        .e(RxUtils.notNull)
                        .a(rx.a.b.a_2.a())
                        .d(this::onProfileUpdated)
        );

        if (appMetadataHelper.isSocial()) {
            mSwipeRefreshLayout.setOnRefreshListener(this::updateFavorites);
            mSwipeRefreshLayout.setColorSchemeResources(
                    R.color.appearance_light_blue,
                    R.color.appearance_green,
                    R.color.appearance_yellow,
                    R.color.appearance_red
            );
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }

        // ids of all bookmarked items that are not hidden
        rx.b_2<Set<String>> briefcaseObservable = briefcaseHelper.getBriefcaseObservable()
                .g(briefcases -> rx.b_2.a(briefcases)
                        .b(BookmarkableBriefcase.class)
                        .e(briefcase -> !briefcase.isBriefcaseHidden())
                        .j(BookmarkableBriefcase::getItemId)
                        .a(OperatorToObservableSet.instance()));

        // The parent is expected to be a FavoritesHost.
        rx.b_2<FeatureBriefcaseGroup> featureGroupObservable = ((FavoritesHost) getParentFragment()).getFeatureBriefcaseGroup()
                .h();

        // bookmarkable features of the selected group ("all" selects every feature)
        rx.b_2<Triple<List<BookmarkableFeature>, Set<String>, String>> triples = rx.b_2.a(
                getFeatures()
                        .n(features -> featureGroupObservable
                                .j(group -> features
                                        .e(feature -> "all".equals(group.featureId) || feature.id.equals(group.featureId))
                                        .b(BookmarkableFeature.class)
                                        .t())
                                .g(rx.internal.util.k.b())),
                briefcaseObservable,
                ((SearchableFragment) getParentFragment()).searchObs,
                Triple::new);

        addUntilDestroyView(
                triples
                        .a(rx.a.b.a_2.a())
                        .d(this::onContentLoaded));

        // refresh favorites
        addUntilDestroyView(updates
                .n(this::syncBriefcases)
                .a(rx.a.b.a_2.a())
                .d(this::onSyncResult));
    }

    void onProfileUpdated(Profile profile) {
        mSwipeRefreshLayout.setEnabled(true);
    }

    /**
     * Starts a briefcase sync and, alongside it, a hub-settings update whose result is ignored;
     * the refresh spinner is cleared only by onSyncResult.
     */
    void updateFavorites() {
        updates.a((Void) null);
        addUntilDestroy(hubSettingsDataset.update()
                .a(RxUtils.nop()));
    }

    void onContentLoaded(Triple<List<BookmarkableFeature>, Set<String>, String> data) {
        fillContent(data.first, data.second, data.third);
    }

    /**
     * The sync outcome, success or error, is wrapped as a notification value so that a failed sync
     * does not end the updates stream and later pulls can still sync.
     */
    rx.b_2<rx.a_2<Void>> syncBriefcases(Void nothing) {
        return briefcaseHelper.sync()
                .m();
    }

    /**
     * The spinner stops on every outcome; only an error shows a message to the user.
     */
    void onSyncResult(rx.a_2<Void> notification) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (notification.i()) {
            h.a.a_2.a("breifcases synced");
        } else if (notification.g()) {
            Utils.userError(getActivity(), notification.b(), getString(R.string.can_not_update_favorites), "Briefcases sync error");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // countSubject is completed here, not in onDestroyView, because it outlives each view and
        // one view ending should not end the count stream.
        countSubject.i_();
    }

    /**
     * Emits the feature list as a nested stream: a synthetic attendee feature first, then every
     * configured feature except personalized schedules. A null schedule setting counts as not
     * personalized.
     */
    private rx.b_2<rx.b_2<Feature>> getFeatures() {

        rx.b_2<Feature> attendeeObservable = reactiveDataFacade.getAttendeeAllUpdates()
                 .i()
                 .j(this::createAttendeeFeature);

        // personalized schedules are left out
        rx.b_2<rx.b_2<Feature>> featuresObservable = houstonProvider.getApplicationConfig()
                 .j(config -> rx.b_2.a(config.data.features)
                         .e(feature -> !(feature instanceof ScheduleFeature)
                                 || !Utils.nullSafe(() -> ((ScheduleFeature) feature).settings.isPersonalized, Boolean.valueOf(false))));

       // On error this logs and emits an empty feature stream in place of the failure, so the
       // screen shows empty.
       return rx.b_2.a(attendeeObservable, featuresObservable,
                (attendeeFeature, features) -> rx.b_2.b(rx.b_2.b(attendeeFeature), features))
                .l(error -> {
                    h.a.a_2.b(error, "error, while combining bookmarked features");
                    return rx.b_2.b();
                });
    }

    Feature createAttendeeFeature(List<Attendee> attendees) {
        return new FakeAttnedeeFeature(attendees, getBaseActivity());
    }

    /**
     * The count adds up the matched items of every feature, including features whose adapter has
     * no rows. A feature with no matching adapter type gives a null pair and adds 0. With 3
     * bookmarked speakers and 2 sessions, 5 is published.
     */
    private <T extends Feature & BookmarkableFeature> void fillContent(List<BookmarkableFeature> features, Set<String> bookmarks, String search) {
        me.a.a.a.a_2 adapter = new me.a.a.a.a_2<>(getBaseActivity());

        int counts = 0;

        for (BookmarkableFeature bookmarkableFeature : features) {

            // This unchecked cast relies on every bookmarkable feature also being a Feature, which
            // getAdapterFor and feature.name need.
            T feature = (T) bookmarkableFeature;

            Pair<RecyclerView.Adapter, Integer> adapterPair = getAdapterFor(feature, bookmarks, search);

            counts += Utils.nullSafe(() -> adapterPair.second, Integer.valueOf(0)).intValue();

            RecyclerView.Adapter itemsAdapter = adapterPair.first;

            if (itemsAdapter != null && itemsAdapter.getItemCount() > 0) {

                // Section titles appear only when more than one feature is selected, as in the
                // "all" group; a single feature shows its items with no header.
                if (features.size() > 1) {
                    View titleText = Utils.generateTitle(getBaseActivity(), mRecyclerView, feature.name);
                    titleText.setBackgroundResource(R.drawable.bg_title_with_dividers);
                    adapter.a(titleText);
                }

                adapter.a(itemsAdapter);
            }
        }

        countSubject.a(counts);

        mRecyclerView.setAdapter(adapter);
        // The empty state picks its text and icon by whether a search is active, so the user can
        // tell "nothing bookmarked" apart from "nothing matched".
        if (adapter.getItemCount() == 0) {
            if (TextUtils.isEmpty(search)) {
                mEmptyText.setText(R.string.no_favorites);
                mEmptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_favorites_empty, 0, 0);
            } else {
                mEmptyText.setText(R.string.no_search_result);
                mEmptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_search_empty, 0, 0);
            }
            mEmptyView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Items with no details screen are ignored. Analytics are reported only for guide items and
     * places, tagged with the "bookmarks" source.
     */
    private void handleItemClick(String featureName, Object itemObj) {
        BaseAppFragment detailsFragment = Utils.getItemDetailsFragment(featureName, itemObj);
        if (detailsFragment == null) {
            return;
        }

        if (itemObj instanceof GuideItem) {
            GuideItem item = (GuideItem) itemObj;
            keenHelper.reportObjectDetails(item.getFeatureId(), item.getType(), item.getId(), null, "bookmarks");
        } else if (itemObj instanceof Place) {
            Place place = (Place) itemObj;
            keenHelper.reportObjectDetails(place.featureId, place.type, place.id, null, "bookmarks");
        }

        startActivity(ModalEventActivity.intent(getActivity(), appId, stageId, detailsFragment));
    }

    /**
     * Builds the adapter for one feature from the bookmarked items that match the search, together
     * with their count. It returns null for a feature type it does not know, so callers must
     * handle a null pair.
     */
    private <T extends Feature & BookmarkableFeature, I extends Identifiable & SearchableItem> Pair<RecyclerView.Adapter, Integer> getAdapterFor(T feature, Set<String> bookmarks, String search) {
        // only bookmarked items that match the search query
        List<I> items = RxUtils.traverse(
                (Iterable<I>) feature.getBookmarkableItems(),
                itemsObservable -> itemsObservable.e(item -> bookmarks.contains(item.getId()) && Utils.match(search, item))
        );

        Pair<RecyclerView.Adapter, Integer> pair = null;

        if (feature instanceof SponsorsFeature) {
            SponsorsAdapter sponsorsAdapter = new SponsorsAdapter(getBaseActivity(), bookmarkController, (List<Sponsor>) items);
            sponsorsAdapter.setOnItemClickListener(sponsor -> onSponsorClicked(feature, sponsor));
            pair = Pair.create(sponsorsAdapter, items.size());
        } else if (feature instanceof SpeakersFeature) {
            SpeakersAdapter speakersAdapter = new SpeakersAdapter(getBaseActivity(), bookmarkController, (List<Speaker>) items);
            speakersAdapter.setOnItemClickListener(speaker -> onSpeakerClicked(feature, speaker));
            pair = Pair.create(speakersAdapter, items.size());
        } else if (feature instanceof ExhibitorsFeature) {
            ExhibitorsAdapter exhibitorsAdapter = new ExhibitorsAdapter(getBaseActivity(), bookmarkController, (List<Exhibitor>) items);
            exhibitorsAdapter.setOnItemClickListener(exhibitor -> onExhibitorClicked(feature, exhibitor));
            pair = Pair.create(exhibitorsAdapter, items.size());
        } else if (feature instanceof ScheduleFeature) {
            // Sessions are sorted by time before they reach the adapter, because the adapter does
            // not sort them itself.
            Collections.sort((List<Session>) items, ScheduleFeature.SESSION_TIME_SORT_COMPARATOR);
            PersonalScheduleAdapter sessionsAdapter = new PersonalScheduleAdapter(getActivity(), sessionReminderController);
            // Lets changes to a session apply from this list without a confirmation prompt.
            sessionsAdapter.setChangeItemWithoutConfirmation(true);
            sessionsAdapter.setSessionClickListener((session, position) -> onSessionClicked(feature, session, position));
            sessionsAdapter.setItems((List<Session>) items);
            pair = Pair.create(sessionsAdapter, items.size());
        } else if (feature instanceof MapFeature) {
            PlacesAdapter placesAdapter = new PlacesAdapter(getActivity(), bookmarkController, (List<Place>) items);
            placesAdapter.setOnItemClickListener(place -> onPlaceClicked(feature, place));
            pair = Pair.create(placesAdapter, items.size());
        } else if (feature instanceof FakeAttnedeeFeature) {
            AttendeeAdapter attendeeAdapter = new AttendeeAdapter(getBaseActivity(), bookmarkController);
            attendeeAdapter.setItems((List<Attendee>) items);
            attendeeAdapter.setOnItemClickListener(attendee -> onAttendeeClicked(feature, attendee));
            pair = Pair.create(attendeeAdapter, items.size());
        }

        return pair;
    }

    void onSponsorClicked(Feature feature, Sponsor sponsor) {
        handleItemClick(feature.name, sponsor);
    }

    void onSpeakerClicked(Feature feature, Speaker speaker) {
        handleItemClick(feature.name, speaker);
    }

    void onExhibitorClicked(Feature feature, Exhibitor exhibitor) {
        handleItemClick(feature.name, exhibitor);
    }

    void onSessionClicked(Feature feature, Session session, int ignored) {
        handleItemClick(feature.name, session);
    }

    void onPlaceClicked(Feature feature, Place place) {
        handleItemClick(feature.name, place);
    }

    void onAttendeeClicked(Feature feature, Attendee attendee) {
        handleItemClick(feature.name, attendee);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.favorites);
    }

    public static FavoritesFragment newFavoritesFragment(String appId, String stageId) {
        return new FavoritesFragmentBuilder(appId, stageId).build();
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public rx.b_2<Integer> getCountsObservable() {
        return countSubject.d();
    }
}
