/*
 * Runs a text search over the app's attendees and its configured features, and builds one
 * sectioned list adapter from the results. search combines the latest attendee list with the hub
 * settings and filters the attendees into a people section. Sections for each feature come from
 * the first application config. The small Func1 and Action1 classes in this package pass each
 * stream step back into the package-private methods here. buildSectionedAdapter lays out the
 * sections in a MergeAdapter with a title view before each one, and the section fields it fills
 * back the sticky-header indexer. Every result click ends in handleObjectClick, which passes the
 * feature name and the item to the registered listener.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.AdapterAdapter;
import com.brivivel.android.app.adapters.AttendeeAdapter;
import com.brivivel.android.app.adapters.base.AbstractCustomViewAdapter;
import com.brivivel.android.app.adapters.guide.AboutAdapter;
import com.brivivel.android.app.adapters.guide.ExhibitorsAdapter;
import com.brivivel.android.app.adapters.guide.PlacesAdapter;
import com.brivivel.android.app.adapters.guide.SpeakersAdapter;
import com.brivivel.android.app.adapters.guide.SponsorsAdapter;
import com.brivivel.android.app.adapters.guide.schedule.PersonalScheduleAdapter;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.GroupedFeature;
import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.list.AboutFeature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.items.AboutSection;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.GroupedItem;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.commonsware.cwac.merge.MergeAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public class SearchEngine {
    /**
     * A type's position in this list is its rank. getFeatureOrder returns that index, so
     * "feature-speakers" gives 2 and "feature-maps" gives 8.
     */
    static final List<String> featureOrder = Arrays.asList(
            "feature-people",
            "feature-schedule",
            "feature-speakers",
            "feature-sponsors",
            "feature-staff",
            "feature-companies",
            "feature-exhibitors",
            "feature-about",
            "feature-maps",
            "feature-news");
    /**
     * Shared by all instances. loadFeatures uses it to sort its copied feature list by the key
     * that FeatureToItemsFunction extracts.
     */
    private static Comparator<Feature> featureComparator = Utils.compareBy(FeatureToItemsFunction.getInstance());

    private BaseAppActivity mBaseActivity;
    private ReactiveDataFacade mReactiveDataFacade;
    private BookmarkController mBookmarkController;
    private SessionReminderController mSessionReminderController;
    private HubSettingsReactiveDataset mHubSettingsReactiveDataset;

    /**
     * Section state. itemSections holds one section index per row of the merged list, title rows
     * included. sections holds the titles, and sectionPositions holds the first row of each
     * section. All three are null until the first addSection and again after clearSections.
     */
    private ArrayList<Integer> itemSections;
    private ArrayList<String> sections;
    private List<Integer> sectionPositions;

    /**
     * The indexer reads the three section fields live, so its answers always match whatever the
     * latest buildSectionedAdapter produced.
     */
    private StickyHeaderSectionIndexer mStickyHeaderAdapter =
            new StickyHeaderSectionIndexer() {
        @Override
        public Object[] getSections() {
            return getSectionTitles();
        }

        @Override
        public void updateHeaderView(StickyHeaderLayout layout, final int sectionIndex) {
            TextView textView = (TextView) layout.findViewById(R.id.header_text_view);
            String[] sectionTitles = getSectionTitles();
            // sectionIndex must be within the current sections. The titles array is rebuilt on
            // every call.
            textView.setText(sectionTitles[sectionIndex]);
        }

        // Expects at least one section to have been added since the last clear, because sections
        // is null otherwise.
        public String[] getSectionTitles() {
            return sections.toArray(new String[0]);
        }

        @Override
        public int getPositionForSection(final int sectionIndex) {
            // A missing section state or an out-of-range index returns -1 instead of throwing.
            return sectionIndex >= 0 && sectionPositions != null &&
                    sectionIndex < sectionPositions.size() ? sectionPositions.get(sectionIndex) : -1;
        }

        @Override
        public int getSectionForPosition(int position) {
            int sectionCode = -1;
            if (itemSections != null && itemSections.size() != 0 && position >= 0) {
                // Positions past the end are clamped to the last row. With itemSections
                // [0,0,0,1,1], position 9 becomes 4 and returns section 1. A negative position, or
                // having no sections, returns -1.
                position = position > itemSections.size() - 1 ? itemSections.size() - 1 : position;
                sectionCode = itemSections.get(position);
            }
            return sectionCode;
        }
    };

    // Features missing from featureOrder are sorted last
    static Integer getFeatureOrder(Feature feature) {
        // indexOf compares the type strings with equals, so only an exact match gets a rank.
        int index = featureOrder.indexOf(feature.type);
        return index == -1 ? Integer.MAX_VALUE : index;
    }

    /**
     * Only stores the collaborators. No stream is created until search is called.
     */
    public SearchEngine(BaseAppActivity baseActivity,
                        ReactiveDataFacade dataProvider,
                        BookmarkController bookmarkController,
                        SessionReminderController sessionReminderController,
                        HubSettingsReactiveDataset hubSettingsReactiveDataset) {
        mBaseActivity = baseActivity;
        mReactiveDataFacade = dataProvider;
        mBookmarkController = bookmarkController;
        mHubSettingsReactiveDataset = hubSettingsReactiveDataset;
        mSessionReminderController = sessionReminderController;
    }

    /**
     * Receives every result click. featureName is the section's title, or null for an attendee
     * clicked through its inner adapter.
     */
    public interface OnSearchableObjectClickListener {
        void onSearchableObjectClick(String featureName, Object searchableObject);
    }

    private OnSearchableObjectClickListener mOnSearchableObjectClickListener;

    public void setOnSearchableObjectClickListener(
            OnSearchableObjectClickListener onSearchableObjectClickListener) {
        mOnSearchableObjectClickListener = onSearchableObjectClickListener;
    }

    private BaseAppActivity getBaseActivity() {
        return mBaseActivity;
    }

    ///////////////////////////////////////////////////////////////////////////
    // PUBLIC API
    ///////////////////////////////////////////////////////////////////////////

    public Observable<MergeAdapter> search(final String query) {
        Timber.d("search: " + query);
        // Only the first config emission is used, and the feature work runs on the computation
        // scheduler. This observable is built once per search and handed to PairHandlerFunction
        // for each attendee result.
        final Observable featureAdapters =
                getBaseActivity()
                        .getHoustonProvider()
                        .getApplicationConfig()
                        .first()
                        .observeOn(Schedulers.computation())
                        .flatMap(StageConfigMapper.create(this,
                                getBaseActivity(), query));

        // combineLatest waits for a value from each source. startWith on an empty list lets
        // results appear once the hub settings arrive, before the attendee data loads. switchMap
        // drops the previous inner stream whenever the attendees or the settings update, so only
        // the newest combination goes on to produce a MergeAdapter.
        return Observable.combineLatest(
                mReactiveDataFacade.getAttendeeAllUpdates().startWith(Collections.<Attendee>emptyList()),
                mHubSettingsReactiveDataset.getUpdates(),
                AttendeesSettingsPairFunction.instance())
                .flatMap(PairSearchFunction.create(query))
                .map(ListTransformFunction.create(this))
                .switchMap(PairHandlerFunction.create(this, featureAdapters));
    }

    ///////////////////////////////////////////////////////////////////////////
    // Load features from config
    ///////////////////////////////////////////////////////////////////////////

    Observable loadFeatures(
            Context context,
            final String query, AppStageConfig conf) {
        // The list is copied so that sorting does not reorder the config's own list. A null
        // feature list becomes an empty one, and the stream then completes without emitting
        // anything.
        ArrayList<Feature> features = conf.data.features != null ?
                new ArrayList<>(conf.data.features) : new ArrayList<Feature>();
        Collections.sort(features, featureComparator);
        // Only HasItems features reach adaptersForFeature, each one after being sorted by
        // featureComparator.
        return Observable.from(features).filter(FeatureHasItemsFilter.instance()
        ).flatMap(FeatureAdaptersMapper.create(this, context, query)
        ).filter(RxUtils.notNull);
    }

    static Boolean isFeatureWithItems(Feature feature) {
        return feature instanceof HasItems;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Create adapters section
    ///////////////////////////////////////////////////////////////////////////

    Observable adaptersForFeature(Context context, String query, Feature feature) {
        // The instanceof checks run in this order, and the first match wins. Any other feature
        // returns an empty observable and adds no section. Each branch except schedule passes the
        // feature as both the source of its name and the source of its items.
        if (feature instanceof SpeakersFeature) {
            SpeakersFeature speakersFeature = (SpeakersFeature) feature;
            return getAdaptersForFeature(
                    speakersFeature, speakersFeature, SpeakersListMapper.create(this, context, speakersFeature), query);
        } else if (feature instanceof SponsorsFeature) {
            SponsorsFeature sponsorsFeature = (SponsorsFeature) feature;
            return getAdaptersForFeature(sponsorsFeature, sponsorsFeature, SponsorsListMapper.create(this, context, sponsorsFeature), query);
        } else if (feature instanceof ExhibitorsFeature) {
            ExhibitorsFeature exhibitorsFeature = (ExhibitorsFeature) feature;
            return getAdaptersForFeature(exhibitorsFeature, exhibitorsFeature, ExhibitorsListMapper.create(this, context, exhibitorsFeature), query);
        } else if (feature instanceof AboutFeature) {
            AboutFeature aboutFeature = (AboutFeature) feature;
            return getAdaptersForFeature(aboutFeature, aboutFeature, AboutListMapper.create(this, context, aboutFeature), query);
        } else if (feature instanceof MapFeature) {
            MapFeature mapFeature = (MapFeature) feature;
            return getAdaptersForFeature(mapFeature, mapFeature, PlacesListMapper.create(this, context, mapFeature), query);
        } else if (feature instanceof ScheduleFeature) {
            ScheduleFeature scheduleFeature = (ScheduleFeature) feature;
            // Utils.nullSafe is given false as its default argument. A personalized schedule
            // contributes no search section.
            boolean isPersonalized = (Boolean) Utils.nullSafe(FeatureSupplier.create(scheduleFeature), false);
            if (!isPersonalized) {
                return getAdaptersForFeature(scheduleFeature,
                        FeatureItemsProvider.create(scheduleFeature),
                        SearchResultsFunction.create(this, context, scheduleFeature),
                        query);
            } else {
                return Observable.empty();
            }
        } else {
            return Observable.empty();
        }
    }

    /**
     * The inner adapter gets its own click listener, and the AdapterAdapter wrapper is returned.
     * buildSectionedAdapter later sets a listener on the wrapper of every non-empty section.
     */
    AbstractCustomViewAdapter createSpeakersAdapter(Context context, SpeakersFeature speakersFeature, List list) {
        SpeakersAdapter adapter =
                new SpeakersAdapter(context, mBookmarkController, list);
        adapter.setOnItemClickListener(
                SpeakerClickAction.create(this, speakersFeature));
        return new AdapterAdapter<>(context, adapter);
    }

    void onSpeakerClick(SpeakersFeature speakersFeature, Speaker speaker) {
        // The speaker is reported under the feature's name, so the listener knows which feature it
        // belongs to.
        handleObjectClick(speakersFeature.name, speaker);
    }

    AbstractCustomViewAdapter createSponsorsAdapter(final Context context, final SponsorsFeature sponsorsFeature, List list) {
        final SponsorsAdapter adapter =
                new SponsorsAdapter(context, mBookmarkController, list);
        adapter.setOnItemClickListener(
                SponsorClickAction.create(this, sponsorsFeature));
        return new AdapterAdapter<>(context, adapter);
    }

    void onSponsorClick(SponsorsFeature sponsorsFeature, Sponsor sponsor) {
        handleObjectClick(sponsorsFeature.name, sponsor);
    }

    AbstractCustomViewAdapter createExhibitorsAdapter(final Context context, final ExhibitorsFeature exhibitorsFeature, List list) {
        final ExhibitorsAdapter adapter =
                new ExhibitorsAdapter(context, mBookmarkController, list);
        adapter.setOnItemClickListener(
                ExhibitorClickAction.create(this, exhibitorsFeature));
        return new AdapterAdapter<>(context, adapter);
    }

    void onExhibitorClick(ExhibitorsFeature exhibitorsFeature, Exhibitor exhibitor) {
        handleObjectClick(exhibitorsFeature.name, exhibitor);
    }

    AbstractCustomViewAdapter createAboutAdapter(final Context context, AboutFeature aboutFeature, List list) {
        final AboutAdapter adapter = new AboutAdapter(context, list);
        // AboutAdapter takes a plain click listener and no bookmark controller, unlike the other
        // list factories.
        adapter.setOnClickListener(AboutSectionClickAction.create(this, aboutFeature));
        return new AdapterAdapter<>(context, adapter);

    }

    void onAboutSectionClick(AboutFeature aboutFeature, AboutSection aboutSection) {
        handleObjectClick(aboutFeature.name, aboutSection);
    }

    AbstractCustomViewAdapter createPlacesAdapter(final Context context, MapFeature mapFeature, List list) {
        final PlacesAdapter adapter = new PlacesAdapter(context, mBookmarkController, list);
        adapter.setOnItemClickListener(MapPlaceClickAction.create(this, mapFeature));
        return new AdapterAdapter<>(context, adapter);
    }

    void onPlaceClick(MapFeature mapFeature, Place place) {
        handleObjectClick(mapFeature.name, place);
    }

    static Boolean isPersonalizedSchedule(ScheduleFeature scheduleFeature) {
        return scheduleFeature.settings.isPersonalized;
    }

    static List getScheduleItems(ScheduleFeature scheduleFeature) {
        return scheduleFeature.getBookmarkableItems();
    }

    /**
     * Unlike the other factories, this one sets the items after construction, once the session
     * click listener is in place. The wrapper is built with an extra argument of 2.
     */
    AbstractCustomViewAdapter createScheduleAdapter(Context context, ScheduleFeature scheduleFeature, List list) {
        final PersonalScheduleAdapter adapter = new PersonalScheduleAdapter(context, mSessionReminderController);
        adapter.setSessionClickListener(SessionClickHandler.create(this, scheduleFeature));
        adapter.setItems(list);
        return new AdapterAdapter<>(context, adapter, 2);
    }

    void onSessionClick(ScheduleFeature scheduleFeature, Session session, int sessionStartDay) {
        // sessionStartDay is not passed on. Only the feature name and the session reach the
        // listener.
        handleObjectClick(scheduleFeature.name, session);
    }

    ///////////////////////////////////////////////////////////////////////////
    // People
    ///////////////////////////////////////////////////////////////////////////

    static Observable filterAttendees(String query, Pair attendeesAndSettings) {
        // pair.first holds the attendees and pair.second the HubSettings. toList emits exactly one
        // list, which is empty when nothing matches.
        HubSettings settings = (HubSettings) attendeesAndSettings.second;
        return Observable.from((Iterable) attendeesAndSettings.first)
                .filter(AttendeePrecreatedFilter.create(settings, query))
                .toList();
    }

    static Boolean matchesAttendee(HubSettings settings, String query, Attendee attendee) {
        // The checks run left to right and stop at the first failure. First the attendee must be
        // visible, either through the settings or through the attendee's own flag. Then the badge
        // name must be non-empty and the attendee must not be banned. Only then is the text
        // matched.
        return (settings.showPrecreatedProfiles || attendee.isPrecreatedShowable()) &&
                !TextUtils.isEmpty(attendee.badge.attrs.name) &&
                !attendee.isBanned() && Utils.match(query, attendee);
    }

    Pair createPeopleAdapter(final List list) {
        AttendeeAdapter adapter = new AttendeeAdapter(mBaseActivity, mBookmarkController, list);
        adapter.setOnItemClickListener(AttendeeClickAction.create(this));
        // The pair has the same shape as the feature sections (title, wrapped adapter), and its
        // title is the localized people string.
        return Pair.create(getBaseActivity().getString(R.string.people),
                new AdapterAdapter<>(getBaseActivity(), adapter));
    }

    void onAttendeeClick(Attendee attendee) {
        // Attendees belong to no feature, so the feature name is null.
        handleObjectClick(null, attendee);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Results
    ///////////////////////////////////////////////////////////////////////////

    Observable combineResults(Observable featuresAdapters, Pair peoplePair) {
        // concat keeps the order, so the people pair comes first and the feature pairs follow.
        // toList waits for featuresAdapters to complete before ListProcessor receives the whole
        // list.
        return Observable.concat(
                Observable.just(peoplePair), featuresAdapters
        ).toList(
        ).map(ListProcessor.create(this));
    }

    MergeAdapter buildSectionedAdapter(List list) {
        // Each non-empty section adds a title view and then its adapter's rows. addSection records
        // the same count (items + 1), so the section indexes line up with the merged positions.
        // For example, 2 people and 1 speaker give rows [title, p, p, title, s] and itemSections
        // [0,0,0,1,1].
        final MergeAdapter sectionAdapter = new MergeAdapter();
        // The section state is rebuilt from scratch, which discards anything added since the
        // previous build, including entries from createSectionPair.
        clearSections();
        for (Object o : list) {
            Pair pair = (Pair) o;
            ListAdapter adapter = (ListAdapter) pair.second;
            // An empty adapter adds neither a title nor a section, so the section indexes count
            // only the sections that are shown.
            if (!((AbstractCustomViewAdapter) adapter).isEmpty()) {
                String featureName = (String)pair.first;
                View title = Utils.generateTitle(getBaseActivity(), null, featureName);
                sectionAdapter.addView(title);
                ((AbstractCustomViewAdapter) adapter).setOnItemClickListener(
                        PairItemClickListener.create(this, pair));
                // The listener set just above reports clicks on this adapter under this pair's
                // title, through onPairItemClick.
                sectionAdapter.addAdapter(adapter);
                // The rows are copied out of the adapter, so the section size matches exactly what
                // is displayed.
                List records = new ArrayList<>();
                for (int i = 0; i < ((AbstractCustomViewAdapter) adapter).getCount(); i++) {
                    records.add(((AbstractCustomViewAdapter) adapter).getItem(i));
                }
                addSection((String)pair.first, records);
            }
        }
        return sectionAdapter;
    }

    void onPairItemClick(Pair pair, Object item) {
        handleObjectClick((String) pair.first, item);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Current section helpers
    ///////////////////////////////////////////////////////////////////////////

    private <I extends SearchableItem> Observable<Pair<String, AbstractCustomViewAdapter>>
    getAdaptersForFeature(
            final Feature feature,
            final HasItems<I> hasItems,
            final Func1<List<I>, AbstractCustomViewAdapter> adapterFactory,
            final String query) {
        // Null items return an empty observable, so the feature adds no section. Otherwise toList
        // emits exactly one list, possibly empty. SearchListFunction receives it together with the
        // full items, the name, the factory and the feature.
        final String featureName = feature.name;
        List<I> items = hasItems.getItems();
        if (null == items) {
            return Observable.empty();
        }

        return Observable.from(items)
                .filter(SearchableItemFunction.create(this, query, feature))
                .toList()
                .map(SearchListFunction.create(this, featureName, items, adapterFactory, feature));
    }

    Boolean matchesItem(final String query, final Feature feature, final SearchableItem searchableItem) {
        // A direct text match wins. Otherwise, items of a grouped feature also match by their
        // group name. A query that matches the R.string.uncategorized text finds every item whose
        // group name is null.
        if (Utils.match(query, searchableItem)) {
            return true;
        } else if (feature instanceof GroupedFeature && ((GroupedFeature) feature).isGrouped()) {
            GroupedFeature groupedFeature = (GroupedFeature) feature;
            // The items of a grouped feature must be GroupedItem instances, or this cast fails.
            GroupedItem item = (GroupedItem) searchableItem;
            String groupName = groupedFeature.getGroupName(item);
            if (groupName == null) {
                groupName = getBaseActivity().getString(R.string.uncategorized);
            }
            return Utils.match(query, groupName);
        } else {
            return false;
        }
    }

    Pair createSectionPair(String featureName,
                           final List items,
                           Func1<List, AbstractCustomViewAdapter> adapterFactory,
                           Feature feature,
                           List filteredList) {
        // The section is registered with the full items list, while the adapter shows
        // filteredList. buildSectionedAdapter later clears the sections and registers them again
        // from the displayed rows.
        addSection(featureName, items);
        AbstractCustomViewAdapter adapter = adapterFactory.call(filteredList);
        adapter.setOnItemClickListener(
                SearchItemClickListener.create(this, feature));
        return Pair.create(featureName, adapter);
    }

    void onFeatureItemClick(Feature feature, Object item) {
        handleObjectClick(feature.name, item);
    }

    private void handleObjectClick(String targetName, Object searchableObjects) {
        // With no listener registered, clicks are dropped.
        if (mOnSearchableObjectClickListener != null) {
            mOnSearchableObjectClickListener
                    .onSearchableObjectClick(targetName, searchableObjects);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Section helpers
    ///////////////////////////////////////////////////////////////////////////

    private void clearSections() {
        // Setting the fields to null, rather than emptying the lists, makes the indexer return -1
        // until the next addSection.
        sections = null;
        sectionPositions = null;
        itemSections = null;
    }

    private void addSection(String sectionTitle, List items) {
        // All three lists are created together, so they are either all null or all present.
        if (sections == null) {
            sections = new ArrayList<>();
            sectionPositions = new ArrayList<>();
            itemSections = new ArrayList<>();
        }
        // The new section starts at the current row count and claims items.size() + 1 rows, one of
        // them for its title view, each tagged with its index. After a 2-item section,
        // sectionPositions is [0] and itemSections is [0,0,0]. Adding a 1-item section then
        // appends 3 and two 1s.
        sectionPositions.add(itemSections.size());
        for (int i = 0; i < items.size() + 1; i++) {
            itemSections.add(sections.size());
        }
        // The title is appended last, so sections.size() in the loop above equals this section's
        // index.
        sections.add(sectionTitle);
    }

    /**
     * Returns the same indexer for the engine's whole lifetime, and its answers change with each
     * buildSectionedAdapter.
     */
    public StickyHeaderSectionIndexer getStickyHeaderAdapter() {
        return mStickyHeaderAdapter;
    }
}
