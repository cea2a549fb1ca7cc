/*
 * Shows the user's notes as a list, optionally limited to one taggable item, grouped by feature
 * and filtered by a parent's search query and feature group. It also offers a selection mode for
 * sharing and hiding notes. onViewCreated builds the data chain: each briefcase list is cut to
 * visible notes sorted newest first, and those notes are matched to each feature's taggable item
 * ids (personal schedule ids for personalized schedule features). Each feature's notes are paired
 * with its name, filtered by the search text and handed to onNotesLoaded together with the latest
 * group. Pull-to-refresh emits on updates, which runs a briefcase sync, and note counts are
 * published to the container through countSubject.
 */
package com.brivivel.android.app.fragments.note;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.BrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.NotesAdapter;
import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.base.CountableContainer;
import com.brivivel.android.app.fragments.base.SearchableFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesHost;
import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;
import com.brivivel.android.app.model.features.HasTaggableItems;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.DataUtils;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.OperatorToObservableSet;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.ProgressLayout;
import com.brivivel.android.app.widget.decorators.NoHeaderDividerItemDecoration;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.Notification;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import rx.subscriptions.Subscriptions;
import timber.log.Timber;

@FragmentWithArgs
public class NotesFragment extends BaseAppFragment implements CountableContainer{

    /**
     * With no taggableId the field stays null, and isNoteVisible then accepts notes for any item.
     */
    public static NotesFragment newInstance(String appId, String eventId){
        return new NotesFragmentBuilder(appId, eventId).build();
    }

    /**
     * Reuses the activity's app and event ids and limits the list to notes whose item id equals
     * taggableId.
     */
    public static NotesFragment newInstance(BaseAppActivity activity, String taggableId){
        return new NotesFragmentBuilder(activity.appId, activity.eventId).taggableId(taggableId).build();
    }

    @Arg(required = false)
    String taggableId;

    @Arg
    String eventId;

    @Arg
    String appId;

    @Inject
    AppMetadataHelper appMetadataHelper;

    @Inject
    BriefcaseHelper briefcaseHelper;

    @Inject
    HoustonProvider houstonProvider;

    @Inject
    ReactiveDataFacade reactiveDataFacade;

    @Inject
    ProfileReactiveDataset profileDataset;

    @Inject
    PersonalSchedulesDataset personalSchedulesDataset;

    @BindView(R.id.empty)
    View mEmptyView;

    @BindView(R.id.create_first_note)
    View mFirstNote;

    @BindView(R.id.empty_text)
    TextView mEmptyText;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.new_note)
    FloatingActionButton mNewNote;

    @BindView(R.id.note_share)
    FloatingActionButton mShareNote;
    @BindDrawable(R.drawable.ic_action_share)
    Drawable mShareIcon;

    @BindView(R.id.note_delete)
    FloatingActionButton mDeleteNote;
    @BindDrawable(R.drawable.ic_action_delete)
    Drawable mDeleteIcon;

    @BindView(R.id.note_actions)
    FloatingActionMenu mNoteActions;

    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    /**
     * True while at least one note is selected; it switches item clicks from opening a note to
     * toggling selection and swaps the new-note button for the action menu.
     */
    private boolean mActionMode = false;
    private NotesAdapter mNotesAdapter;

    /**
     * Seeded with 0 so a subscriber receives a count before the first load and the latest count
     * afterwards.
     */
    private BehaviorSubject<Integer> countSubject =
            BehaviorSubject.create(0);

    /**
     * Each emission is one refresh request; syncs are started from it in onViewCreated.
     */
    private PublishSubject<Void> updates = PublishSubject.create();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component is keyed by appId and eventId, so those arguments must already be in the
        // fields before this call.
        BrivivelApplication.getApp(this.getActivity())
                .getOrCreateAppStageComponent(appId, eventId)
                .inject(this);
        // The adapter is made once per fragment instance, not per view, which is why onViewCreated
        // checks before setting it and unregisters its observer separately.
        mNotesAdapter = new NotesAdapter(getBaseActivity());
        mNotesAdapter.setOnNoteClickListener(new NotesAdapter.OnNoteClickListener() {
            @Override
            public void onNoteClick(int position) {
                onNoteItemClick(position);
            }

            @Override
            public void onNoteLongClick(int position) {
                onNoteItemLongClick(position);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final int appColor = getBaseActivity().getAppColor();
        // The progress state stays until the notes chain first signals, when showContent switches
        // to content.
        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);
        // Normal mode starts with the new-note button shown and the selection menu hidden;
        // toggleMode flips the two.
        mNewNote.show(false);
        mNoteActions.hideMenu(false);
        Utils.setFabColor(mNewNote, appColor);
        Utils.setFamColor(mNoteActions, appColor);
        // mutate keeps the tint from reaching other drawables that share this resource's state
        // before it is wrapped and tinted.
        mShareIcon = DrawableCompat.wrap(mShareIcon.mutate());
        DrawableCompat.setTint(mShareIcon, appColor);
        mShareNote.setImageDrawable(mShareIcon);
        mDeleteIcon = DrawableCompat.wrap(mDeleteIcon.mutate());
        DrawableCompat.setTint(mDeleteIcon, appColor);
        mDeleteNote.setImageDrawable(mDeleteIcon);

        // Shows the empty view when a full change notification leaves the adapter with zero items
        // and hides it otherwise.
        final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                int visibility = mNotesAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE;
                mEmptyView.setVisibility(visibility);
            }
        };
        mNotesAdapter.registerAdapterDataObserver(observer);

        // The adapter outlives this view, so its observer must be unregistered when the view goes,
        // or it would keep touching the old views.
        addUntilDestroyView(
                Subscriptions.create(() -> unregisterObserver(observer))
        );

        // Without a searchable parent a single null query is used; TextUtils.isEmpty(null) is
        // true, so the empty state reads as no notes.
        Observable<?> searchObs;
        if (getParentFragment() instanceof SearchableFragment) {
            searchObs = ((SearchableFragment) getParentFragment()).searchObs;
        } else {
            searchObs = Observable.just(null);
        }

        // an empty query shows the "no notes" state, otherwise the "no search result" state
        addUntilDestroyView(
                searchObs.map(search -> TextUtils.isEmpty((String) search))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::updateEmptyState)
        );

        // Skips setAdapter when the same adapter is already attached.
        if (mRecyclerView.getAdapter() != mNotesAdapter) {
            mRecyclerView.setAdapter(mNotesAdapter);
        }

        mRecyclerView.addItemDecoration(new NoHeaderDividerItemDecoration(
                getResources().getDrawable(R.drawable.divider_guide_list), 1
        ));

        // Refresh starts off; onProfileLoaded turns it on for social apps once a non-null profile
        // arrives.
        mSwipeRefreshLayout.setEnabled(false);
        addUntilDestroyView(
                profileDataset.getUpdates()
                        .filter(RxUtils.notNull)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onProfileLoaded)
        );

        // Only social apps get a refresh listener and colors.
        if (appMetadataHelper.isSocial()) {
            mSwipeRefreshLayout.setOnRefreshListener(this::requestUpdate);
            mSwipeRefreshLayout.setColorSchemeResources(
                    R.color.appearance_light_blue, R.color.appearance_green,
                    R.color.appearance_yellow, R.color.appearance_red
            );
        } else {
            // Non-social apps never enable refresh; onProfileLoaded keeps it off for them too.
            mSwipeRefreshLayout.setEnabled(false);
        }

        // switchMap drops the result of a sync still running when a new refresh arrives, and
        // syncBriefcases materializes errors, so a failed sync does not end this subscription.
        addUntilDestroyView(
                updates.switchMap(this::syncBriefcases)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> onSyncResult((Notification) result))
        );

        // A FavoritesHost parent drives the feature group; otherwise a single all-features group
        // is used.
        Observable<FeatureBriefcaseGroup> groupObservable;
        if (getParentFragment() instanceof FavoritesHost) {
            groupObservable = ((FavoritesHost) getParentFragment()).getFeatureBriefcaseGroup();
        } else {
            groupObservable = Observable.just(FeatureBriefcaseGroup.all(getContext(), 0));
        }

        // flatMap gives one sorted note list per briefcase list, and each switchMap drops the work
        // for older lists or groups. withLatestFrom attaches the newest group, and no result
        // passes until the group stream has emitted once. doOnEach runs on every signal, errors
        // included.
        addUntilDestroyView(
                briefcaseHelper.getBriefcaseObservable()
                        .flatMap(this::observeNotes)
                        .switchMap(notes -> combineNotes(groupObservable, (List) notes))
                        .switchMap(featureNotes -> searchNotes(searchObs, (List) featureNotes))
                        .withLatestFrom(groupObservable, Pair::create)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnEach(this::showContent)
                        .subscribe(data -> onNotesLoaded((Pair) data))
        );
    }

    void unregisterObserver(final RecyclerView.AdapterDataObserver observer) {
        mNotesAdapter.unregisterAdapterDataObserver(observer);
    }

    /**
     * True means an empty query: the call-to-action is shown with the no-notes text; otherwise a
     * no-results text and icon are shown.
     */
    void updateEmptyState(final Boolean shouldCheckData) {
        if (shouldCheckData) {
            mFirstNote.setVisibility(View.VISIBLE);
            mEmptyText.setText(R.string.no_notes);
            mEmptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_notes_empty, 0, 0);
        } else {
            mFirstNote.setVisibility(View.GONE);
            mEmptyText.setText(R.string.no_search_result);
            mEmptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_search_empty, 0, 0);
        }
    }

    /**
     * The profile itself is not read; its arrival only re-applies the social check to the refresh
     * control.
     */
    void onProfileLoaded(final Profile collection) {
        mSwipeRefreshLayout.setEnabled(appMetadataHelper.isSocial());
    }

    /**
     * The cast is needed to emit null on a PublishSubject of Void.
     */
    void requestUpdate() {
        updates.onNext((Void) null);
    }

    /**
     * materialize turns the sync's values, completion and error into ordinary Notification items
     * that onSyncResult inspects.
     */
    Observable<?> syncBriefcases(final Void aVoid) {
        return briefcaseHelper.sync().materialize();
    }

    /**
     * The spinner stops on every notification; only completion is logged and only an error is
     * shown to the user.
     */
    void onSyncResult(final Notification result) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (result.isOnCompleted()) {
            Timber.d("breifcases synced");
        } else if (result.isOnError()) {
            Utils.userError(getActivity(), result.getThrowable(),
                    getString(R.string.can_not_update_favorites),
                    "Briefcases sync error");
        }
    }

    /**
     * ofType drops briefcase entries that are not notes, and toSortedList emits one sorted list
     * once the finite input list completes.
     */
    Observable<?> observeNotes(final List list) {
        return Observable
                .from(list)
                .ofType(NoteBriefcase.class)
                .filter(note -> isNoteVisible((NoteBriefcase) note))
                .toSortedList((first, second) -> compareByTimestamp((NoteBriefcase) first, (NoteBriefcase) second));
    }

    /**
     * A note is kept when it is not hidden, its item id equals taggableId if one is set, and its
     * attrs carry a non-null tag.
     */
    Boolean isNoteVisible(final NoteBriefcase note) {
        return !note.isBriefcaseHidden()
                && (taggableId == null || taggableId.equals(note.getItemId()))
                && ((NoteBriefcase.NoteAttrs)note.attrs).tag != null;
    }

    // newest notes first
    static Integer compareByTimestamp(NoteBriefcase first, NoteBriefcase second) {
        // Subtracting first from second puts larger timestamps first: first 100 and second 200
        // give 100, so first sorts after second.
        return (int) (second.timestamp - first.timestamp);
    }

    /**
     * The first parameter receives the feature-group stream and the second the sorted note list.
     * The log line runs once when the chain is built, not for each emission.
     */
    Observable<?> combineNotes(final Observable<?> notes, final List cachedTags) {
        Observable<?> mappedFeatures = Utils.getFeaturesWithItems(houstonProvider, reactiveDataFacade, getContext())
                .switchMap(features -> filterFeaturesByGroup(notes, (Observable<?>) features));
        Timber.d("Notes received");
        return mappedFeatures.switchMap(groupFeatures -> mapNotesToFeatures(cachedTags, (Observable<?>) groupFeatures));
    }

    /**
     * distinctUntilChanged keeps a repeated equal group from rebuilding the mapping. Each group
     * becomes an inner Observable of its features, not a list.
     */
    static Observable<?> filterFeaturesByGroup(Observable<?> groupObservable, Observable<?> features) {
        return groupObservable.distinctUntilChanged().map(group -> featuresOfGroup(features, (FeatureBriefcaseGroup) group));
    }

    static Observable<?> featuresOfGroup(Observable<?> features, FeatureBriefcaseGroup group) {
        return features.ofType(HasTaggableItems.class).filter(items -> belongsToGroup(group, (HasTaggableItems) items));
    }

    /**
     * The items object is cast to Feature; the ALL id matches every feature, any other id matches
     * only the feature with that id.
     */
    static Boolean belongsToGroup(FeatureBriefcaseGroup group, HasTaggableItems items) {
        Feature feature = (Feature) items;
        return FeatureBriefcaseGroup.ALL.equals(group.featureId) || feature.id.equals(group.featureId);
    }

    /**
     * toList emits once every feature's inner stream has completed, so each of them must finish;
     * the log line again runs at build time.
     */
    Observable<?> mapNotesToFeatures(final List cachedTags, final Observable<?> features) {
        final Observable<?> notesByFeature = features
                .flatMap(feature -> getFeatureNotes(cachedTags, (HasTaggableItems) feature));
        Timber.d("Notes mapped to attached feature's object");
        return notesByFeature.toList();
    }

    /**
     * A schedule feature whose settings mark it personalized (false if that check hits a null)
     * uses only the ids from the first personal schedules update; other features use all their
     * taggable item ids. Either way, matching notes are paired with the feature name.
     */
    Observable<?> getFeatureNotes(final List cachedTags, final HasTaggableItems feature) {
        return ((((Feature) feature) instanceof ScheduleFeature
                && Utils.nullSafe(() -> isPersonalized((Feature) feature), false))
                ? personalSchedulesDataset.getUpdates().first()
                        .flatMap(response -> getPersonalFeatureItems((Feature) feature, feature,
                                (PersonalSchedulesResponse) response))
                : getFeatureItems(feature))
                .flatMap(itemIds -> notesForItems(cachedTags, (Set) itemIds))
                .map(notes -> toFeatureNotes((Feature) feature, (List) notes));
    }

    static Boolean isPersonalized(Feature feature) {
        return ((ScheduleFeature) feature).settings.isPersonalized;
    }

    /**
     * With a null response, or no entry for this feature, the id list is empty, so this feature
     * ends up with no notes.
     */
    Observable<?> getPersonalFeatureItems(Feature feature, HasTaggableItems items, PersonalSchedulesResponse response) {
        List scheduleIds = response != null
                ? Utils.emptyIfNull((List) response.get(feature.id))
                : Collections.emptyList();
        return getFeatureItems(items).map(featureItems -> filterPersonalItems(scheduleIds, featureItems));
    }

    // keeps the ids of the personal schedule that belong to the feature
    static Set filterPersonalItems(List scheduleIds, Set featureItems) {
        // Example: schedule ids [a, b, c] with feature items {b, c, d} give {b, c}; a repeated id
        // is stored once.
        Set personalItems = new HashSet<>(scheduleIds.size());
        for (String id : (List<String>) scheduleIds) {
            if (featureItems.contains(id)) {
                personalItems.add(id);
            }
        }
        return personalItems;
    }

    /**
     * Keeps, in their sorted order, the notes whose item id is among the feature's ids; the result
     * may be empty.
     */
    static Observable<?> notesForItems(List notes, Set itemIds) {
        return Observable.from(notes).filter(note -> isNoteForItems(itemIds, (NoteBriefcase) note)).toList();
    }

    static Boolean isNoteForItems(Set itemIds, NoteBriefcase note) {
        return itemIds.contains(note.getItemId());
    }

    static Pair toFeatureNotes(Feature feature, List notes) {
        return Pair.create(feature.name, notes);
    }

    /**
     * Each new query re-filters the same feature list and emits a fresh list of groups.
     */
    static Observable<?> searchNotes(Observable<?> searchObs, List featureNotes) {
        return searchObs.flatMap(search -> filterGroups(featureNotes, (String) search));
    }

    /**
     * Groups whose notes all fail the query are dropped, so empty feature headers never reach the
     * adapter.
     */
    static Observable<?> filterGroups(List featureNotes, String search) {
        return Observable.from(featureNotes)
                .flatMap(group -> filterGroup(search, (Pair) group))
                .filter(group -> hasNotes((Pair) group))
                .toList();
    }

    /**
     * The feature name is carried over unchanged; only the note list is filtered.
     */
    static Observable<?> filterGroup(String search, Pair group) {
        String name = (String) group.first;
        return Observable.from((Iterable) group.second)
                .filter(note -> matchesSearch(search, (NoteBriefcase) note))
                .toList()
                .map(notes -> toGroup(name, (List) notes));
    }

    /**
     * The text check lowercases both the trimmed query and the note text, so matching ignores
     * case.
     */
    static Boolean matchesSearch(String search, NoteBriefcase note) {
        // A note matches if Utils.match accepts its tag's object, or if its text contains the
        // trimmed query, so a query of "  Lunch" matches "Team lunch".
        return Utils.match(search, ((NoteBriefcase.NoteAttrs) note.attrs).tag.object)
                || ((NoteBriefcase.NoteAttrs) note.attrs).text.toLowerCase().contains(search.trim().toLowerCase());
    }

    static Pair toGroup(String name, List notes) {
        return Pair.create(name, notes);
    }

    static Boolean hasNotes(Pair group) {
        return !((List) group.second).isEmpty();
    }

    /**
     * A null taggable item list is treated as empty, and the item ids are collected by
     * OperatorToObservableSet into a Set of strings.
     */
    private Observable<Set<String>> getFeatureItems(final HasTaggableItems feature) {
        return Observable
                .from(Utils.emptyIfNull(feature.getTaggableItems()))
                .map(item -> item.id)
                .lift(OperatorToObservableSet.instance());
    }

    /**
     * Called for errors and completion as well as items, so the progress state ends even when
     * loading fails.
     */
    void showContent(final Notification result) {
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);
    }

    /**
     * Every new result first leaves selection mode, clearing any selection.
     */
    void onNotesLoaded(final Pair<List<Pair<String,List<Object>>>, FeatureBriefcaseGroup> data) {
        toggleMode(true);
        // For the all-features group the adapter gets sectioned data: names in order, each mapped
        // to its notes, and the count is the total; groups of 2 and 3 notes publish 5.
        if(FeatureBriefcaseGroup.ALL.equals(data.second.featureId)){
            int size = 0;
            DataUtils.SortedData<String,Object> notes = new DataUtils.SortedData<>();
            notes.data = new HashMap<>();
            notes.groups = new ArrayList<>();
            for(Pair<String,List<Object>> p: data.first){
                notes.groups.add(p.first);
                notes.data.put(p.first, p.second);
                size = size + p.second.size();
            }
            mNotesAdapter.setItems(notes);
            countSubject.onNext(size);
        } else {
            // For a single feature group only the first pair's notes are shown as a flat list; no
            // pairs means an empty list and a count of 0.
            if(data.first.isEmpty()){
                mNotesAdapter.setItems(Collections.emptyList());
                countSubject.onNext(0);
            } else {
                List<Object> objects = data.first.get(0).second;
                mNotesAdapter.setItems(objects);
                countSubject.onNext(objects.size());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Completing the subject ends every count subscriber when the fragment itself goes.
        countSubject.onCompleted();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_notes;
    }

    @Override
    public String getTitle(final Context c) {
        return c.getString(R.string.notes);
    }

    /**
     * Outside selection mode the clicked item is cast to a note and its id opens the note view;
     * inside, the click toggles that item's selection.
     */
    private void onNoteItemClick(int position) {
        if (!mActionMode) {

            ViewNoteFragment viewNoteFragment = new ViewNoteFragmentBuilder(
                    ((NoteBriefcase) mNotesAdapter.getItem(position)).id)
                    .build();

            getBaseActivity().switchContent(viewNoteFragment);
        } else {
            onListItemSelect(position);
        }
    }

    private void onNoteItemLongClick(int position) {
        onListItemSelect(position);
    }

    /**
     * The first selection enters the mode. It is left when forced or when the last item is
     * deselected, and leaving clears the adapter's selection.
     */
    private void toggleMode(boolean forceExit) {
        boolean selectedItems = mNotesAdapter.getSelectedCount() > 0;
        if (selectedItems && !mActionMode) {
            mActionMode = true;
            mNewNote.hide(false);
            mNoteActions.showMenu(true);
        } else if (forceExit || (!selectedItems && mActionMode)) {
            // Example: selecting one note enters the mode; deselecting it gives a count of 0 with
            // the mode on, so this branch exits.
            mActionMode = false;
            mNewNote.show(true);
            mNoteActions.hideMenu(false);
            mNotesAdapter.removeSelection();
        }
    }

    private void onListItemSelect(int position) {
        mNotesAdapter.toggleSelection(position);
        toggleMode(false);
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    /**
     * Back is consumed only to leave selection mode; otherwise it returns false.
     */
    @Override
    public boolean onBackPressed() {
        boolean handled = true;
        if (mActionMode) {
            toggleMode(true);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public Observable<Integer> getCountsObservable() {
        return countSubject.asObservable();
    }

    @OnClick
    public void onNewNoteClick() {
        getBaseActivity().switchContent(NewNoteFragment.newInstanceCreateNote(taggableId));
    }

    /**
     * Selection flags are indexed by adapter position, so every list position is checked against
     * them and the selected items are shared as text.
     */
    @OnClick
    protected void shareNotes() {
        List notes = mNotesAdapter.getItems();
        SparseBooleanArray checked = mNotesAdapter.getSelectedIds();
        List<NoteBriefcase> selectedNotes = new ArrayList<>();
        for (int i = 0; i < notes.size(); i++) {
            if (checked.get(i))
                selectedNotes.add((NoteBriefcase) notes.get(i));
        }

        IntentUtils.shareWith(getBaseActivity(), Utils.buildNotesShareText(getActivity(), selectedNotes));
    }

    /**
     * With nothing selected the tap does nothing and no dialog appears.
     */
    @OnClick
    protected void deleteNotes() {
        if (mNotesAdapter.getSelectedCount() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.confirm_deletion);
            builder.setMessage(R.string.delete_notes_alert);
            builder.setNegativeButton(android.R.string.cancel, this::onDeleteCancelled);
            builder.setPositiveButton(R.string.delete, this::onDeleteConfirmed);
            builder.show();
        }
    }

    /**
     * Not forced, so selection mode stays on while items remain selected.
     */
    void onDeleteCancelled(final DialogInterface dialogInterface, final int i) {
        toggleMode(false);
    }

    /**
     * Selected notes are not removed: each is flagged hidden and saved locally, then a forced exit
     * clears the selection.
     */
    void onDeleteConfirmed(final DialogInterface dialogInterface, final int i) {
        List notes = mNotesAdapter.getItems();
        SparseBooleanArray checked = mNotesAdapter.getSelectedIds();
        for (int i1 = 0; i1 < notes.size(); i1++) {
            if (checked.get(i1)) {
                NoteBriefcase note = (NoteBriefcase) notes.get(i1);
                note.hidden.status = true;
                briefcaseHelper.saveLocal(note);
            }
        }
        toggleMode(true);
    }
}
