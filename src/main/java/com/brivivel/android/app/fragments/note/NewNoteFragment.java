/*
 * Lets the user write a note with one tag and saves it locally, either as a new NoteBriefcase or
 * by updating an existing one chosen through the arguments. The factory methods store the
 * scenario, note id and taggable id in the arguments, and onCreate reads them back. In edit mode
 * onViewCreated loads the stored note from the briefcase stream. In create mode it resolves
 * mTaggableId to an ObjectTag by searching the attendee list and the configured features. Every
 * text change invalidates the options menu, so onPrepareOptionsMenu re-checks isValidData and
 * enables or dims the save item. Choosing a tag opens AddTagFragment with this fragment as target,
 * and handleAddTag records the chosen id for onViewCreated to resolve later.
 */
package com.brivivel.android.app.fragments.note;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindDrawable;
import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.note.TagsAdapter;
import com.brivivel.android.app.dagger.annotations.BriefcaseEventId;
import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;
import com.brivivel.android.app.model.briefcase.notes.ObjectTag;
import com.brivivel.android.app.model.briefcase.notes.Taggable;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.HasTaggableItems;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.fake.FakeAttnedeeFeature;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class NewNoteFragment extends BaseAppFragment implements AppStageInjectable {

    /**
     * Keys under which newInstance stores its three arguments and onCreate reads them back.
     */
    private static final String PARAM_SCENARIO = "NewNoteFragment.PARAM_SCENARIO";
    private static final String PARAM_NOTE_ID = "NewNoteFragment.PARAM_NOTE_ID";
    private static final String PARAM_TAGGABLE_ID = "NewNoteFragment.PARAM_TAGGABLE_ID";

    /**
     * isEditNote compares against SCENARIO_EDIT_NOTE, while onOptionsItemSelected treats every
     * value other than SCENARIO_CREATE_NOTE as edit.
     */
    private static final int SCENARIO_CREATE_NOTE = 1;
    private static final int SCENARIO_EDIT_NOTE = 2;

    /**
     * Request code passed with setTargetFragment when opening the add-tag screen.
     */
    private static final int REQUEST_ADD_TAG = 1;

    @EventId String eventId;
    /**
     * Attached to every ObjectTag built in createObjectTag and to every new NoteBriefcase built in
     * saveNewNote.
     */
    @BriefcaseEventId String briefcaseEventId;

    @BindView(R.id.tag_container) ViewGroup mTagContainer;
    @BindView(R.id.empty_tag) View mEmptyTag;
    @BindView(R.id.message_entry) EditText mMessageEditText;
    /**
     * Save icon; onPrepareOptionsMenu changes its alpha in place to show the enabled or disabled
     * state.
     */
    @BindDrawable(R.drawable.ic_save_white_24dp) Drawable mIcon;

    BriefcaseHelper briefcaseHelper;
    HoustonProvider houstonProvider;
    AppMetadataHelper appMetadataHelper;
    ReactiveDataFacade reactiveDataFacade;

    /**
     * Note loaded in the edit scenario; it stays null until bindNoteBriefcase runs, and
     * saveEditedNote writes into this same object.
     */
    private NoteBriefcase mEditNoteBriefcase;
    /**
     * Tag currently shown; while it is null isValidData returns false, so the save item stays
     * disabled.
     */
    private ObjectTag mNoteTag;
    private String mNoteId;
    private String mTaggableId;
    private boolean mAddingTag;//helps to avoid hiding the keyboard when navigated to add tag screen

    private int scenario;

    /**
     * taggableId may be null or empty, in which case the empty-tag placeholder is shown and a tag
     * must be picked by hand.
     */
    public static NewNoteFragment newInstanceCreateNote(String taggableId) {
        return newInstance(null, taggableId, SCENARIO_CREATE_NOTE);
    }

    public static NewNoteFragment newInstanceEditNote(String noteId) {
        return newInstance(noteId, null, SCENARIO_EDIT_NOTE);
    }

    /**
     * A null noteId or taggableId is stored as is, and onCreate reads the same null back.
     */
    private static NewNoteFragment newInstance(String noteId, String taggableId, int scenario) {
        Bundle arguments = new Bundle();
        arguments.putInt(PARAM_SCENARIO, scenario);
        arguments.putString(PARAM_NOTE_ID, noteId);
        arguments.putString(PARAM_TAGGABLE_ID, taggableId);

        NewNoteFragment fragment = new NewNoteFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this call onCreateOptionsMenu and onPrepareOptionsMenu are not invoked for this
        // fragment.
        setHasOptionsMenu(true);

        scenario = getArguments().getInt(PARAM_SCENARIO);
        mNoteId = getArguments().getString(PARAM_NOTE_ID);
        mTaggableId = getArguments().getString(PARAM_TAGGABLE_ID);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // 1 is the id of the save item
        menu.add(0, 1, 0, R.string.add_note)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // mMessageEditText is null while the view is not bound
        if (mMessageEditText != null) {
            MenuItem menuItem = menu.findItem(1);
            // Example: with a tag set, text "  " trims to empty, so the icon drops to alpha 0x4D
            // and the item is disabled, while "hi" raises it to 0xFF and enables it.
            if (isValidData()) {
                mIcon.setAlpha(0xFF);//full alpha

                menuItem.setEnabled(true);
            } else {
                mIcon.setAlpha(0x4D);//30% alpha

                menuItem.setEnabled(false);
            }
            // The icon is set again after its alpha changes so the item shows the updated
            // drawable.
            menuItem.setIcon(mIcon);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case 1:
                // Any scenario other than create goes to saveEditedNote, including a missing
                // argument, because getInt then returns 0.
                if (scenario == SCENARIO_CREATE_NOTE) {
                    saveNewNote();
                } else {
                    saveEditedNote();
                }
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The menu is invalidated once the view exists so the save item's state is computed
        // against the bound editor.
        super.onViewCreated(view, savedInstanceState);

        //noinspection ConstantConditions
        getBaseActivity().supportInvalidateOptionsMenu();

        // Each emitted briefcase list is narrowed to the NoteBriefcases whose id equals mNoteId,
        // and each match rebinds the tag and text, so a later emission of the same note replaces
        // what was typed.
        if (isEditNote()) {
            //editing existing note
            Observable<NoteBriefcase> noteObservable = briefcaseHelper.getBriefcaseObservable()
                                                                      .flatMap(this::toNoteBriefcases)
                                                                      .observeOn(AndroidSchedulers.mainThread());
            addUntilDestroyView(noteObservable.subscribe(this::bindNoteBriefcase));

        } else {
            //creating new note
            mTagContainer.setOnClickListener(this::onAddTagClicked);
            // With no taggable id there is nothing to resolve, so the placeholder stays visible
            // until a tag is chosen.
            if (!TextUtils.isEmpty(mTaggableId)) {
                // Each config emission becomes an inner Observable of its features; a null feature
                // list becomes empty through emptyIfNull.
                Observable<Observable<Feature>> featuresObservable = houstonProvider
                        .getApplicationConfig()
                        .map((AppStageConfig config) -> Observable.from(Utils.emptyIfNull(config.data.features)));

                // Pairs the first attendee list, wrapped as a fake feature, with each config's
                // features, giving an inner stream that has the fake feature first and keeps only
                // features implementing HasTaggableItems.
                Observable<Observable<HasTaggableItems>> itemObservable = Observable.combineLatest(
                        reactiveDataFacade.getAttendeeAllUpdates()
                                .first()
                                .map(this::createFakeFeature),
                        featuresObservable,
                        (fakeFeature, features) -> Observable
                                .concat(Observable.just(fakeFeature), features)
                                .ofType(HasTaggableItems.class));

                // switchMap drops the search for an older config when a newer one arrives, and
                // each search emits at most one tag, which replaces the tag view on the main
                // thread. If nothing matches, first() fails and the error is only logged, leaving
                // the tag area unchanged.
                addUntilDestroyView(
                        itemObservable
                                .switchMap(this::loadTaggableItems)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(this::setupNoteTag,
                                        error -> Timber.e(error, "error loading the note's tag")));
            } else {
                mEmptyTag.setVisibility(View.VISIBLE);
            }
        }

        //require/ update valid data
        addUntilDestroyView(
                RxTextView.textChangeEvents(mMessageEditText)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onMessageChanged));

        //coming back from the add tag screen the input is focused sooner
        if (mAddingTag) {
            addUntilDestroyView(
                    Observable.timer(50, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::requestFocusAfterTagAdd));
        } else {
            addUntilDestroyView(
                    Observable.timer(200, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::requestFocusOnEnter));
        }
        // Cleared after the delay is chosen, so the next view creation uses the 200 ms delay
        // unless openAddTag sets the flag again.
        mAddingTag = false;
    }

    /**
     * Turns one emitted list of mixed briefcases into a stream of the NoteBriefcases with id
     * mNoteId; for an id not in the list it emits nothing, so the editor stays empty.
     */
    Observable<NoteBriefcase> toNoteBriefcases(List<?> briefcases) {
        return Observable
                .from(briefcases)
                .ofType(NoteBriefcase.class)
                .filter(this::matchesNoteId);
    }

    Boolean matchesNoteId(NoteBriefcase briefcase) {
        return briefcase.id.equals(mNoteId);
    }

    //This should be called from onView created
    void bindNoteBriefcase(NoteBriefcase noteBriefcase) {
        // Kept so that saveEditedNote changes and saves this same instance.
        mEditNoteBriefcase = noteBriefcase;
        setupNoteTag(noteBriefcase.attrs.tag);

        mMessageEditText.setText(noteBriefcase.attrs.text);
        // Puts the caret at the end of the loaded text; for example, "abc" places it at index 3.
        mMessageEditText.setSelection(noteBriefcase.attrs.text.length());
    }

    void onAddTagClicked(View view) {
        openAddTag();
    }

    /**
     * Wraps the attendee list as a Feature so attendees are searched alongside the configured
     * features.
     */
    Feature createFakeFeature(final List items) {
        return new FakeAttnedeeFeature(items, getBaseActivity());
    }

    // tag for the first taggable item whose id matches mTaggableId
    Observable<ObjectTag> loadTaggableItems(Observable<HasTaggableItems> taggableFeatures) {
        // first() stops after one match and unsubscribes from the rest of the stream; with no
        // match it emits an error instead of completing empty.
        return taggableFeatures
                .flatMap(items -> Observable.from(items.getTaggableItems()))
                .filter(this::matchesTaggableId)
                .map(this::createObjectTag)
                .first();
    }

    /**
     * Calls equals on the item's id, so only an item id equal to mTaggableId passes.
     */
    Boolean matchesTaggableId(Taggable taggable) {
        return taggable.getId().equals(mTaggableId);
    }

    /**
     * The tag carries briefcaseEventId along with the matched item.
     */
    ObjectTag createObjectTag(Taggable taggable) {
        return new ObjectTag(taggable, briefcaseEventId);
    }

    /**
     * Only invalidates the menu; validity is recomputed from the current text in
     * onPrepareOptionsMenu.
     */
    void onMessageChanged(TextViewTextChangeEvent event) {
        //noinspection ConstantConditions
        getBaseActivity().supportInvalidateOptionsMenu();
    }

    /**
     * The timer's tick value is ignored.
     */
    void requestFocusOnEnter(Long tick) {
        Utils.requestFocusAndKeyboard(mMessageEditText);
    }

    void requestFocusAfterTagAdd(Long tick) {
        Utils.requestFocusAndKeyboard(mMessageEditText);
    }

    /**
     * Clears the container first so it holds exactly one tag view, then records the tag, which
     * lets isValidData pass once text is present.
     */
    void setupNoteTag(ObjectTag noteTag) {
        mTagContainer.removeAllViews();
        TagsAdapter.TagViewHolder tagViewHolder = TagsAdapter.createTagHolder(getActivity(), mTagContainer);
        TagsAdapter.bindTagHolder(tagViewHolder, noteTag);

        mTagContainer.addView(tagViewHolder.itemView);

        mNoteTag = noteTag;
    }

    /**
     * Sets mAddingTag before switching, so the pause that follows keeps the keyboard open and the
     * return uses the 50 ms focus delay.
     */
    private void openAddTag() {
        mAddingTag = true;
        AddTagFragment addTagFragment = new AddTagFragment();
        addTagFragment.setTargetFragment(this, REQUEST_ADD_TAG);
        //noinspection ConstantConditions
        getBaseActivity().switchInnerFragment(addTagFragment);
    }

    /**
     * Only the id is kept; onViewCreated in the create scenario rebuilds the tag view from it.
     */
    public void handleAddTag(ObjectTag tag) {
        mTaggableId = tag.object.getId();
    }

    /**
     * Writes the tag, the text and a timestamp in whole seconds into the loaded briefcase, then
     * saves it locally; for example, 12,345 ms becomes 12. It relies on bindNoteBriefcase having
     * set mEditNoteBriefcase.
     */
    private void saveEditedNote() {
        String sessionId = mMessageEditText.getText().toString();
        mEditNoteBriefcase.attrs.tag = mNoteTag;
        mEditNoteBriefcase.attrs.text = sessionId;
        mEditNoteBriefcase.timestamp = System.currentTimeMillis() / 1000;
        briefcaseHelper.saveLocal(mEditNoteBriefcase);

        closeFragment();
    }

    /**
     * Builds a new NoteBriefcase from the event id, the current text and the tag, with the last
     * flag passed as true, then saves it locally and closes.
     */
    private void saveNewNote() {
        String sessionId = mMessageEditText.getText().toString();
        NoteBriefcase noteBriefcase = new NoteBriefcase(briefcaseEventId, sessionId, mNoteTag, true);
        briefcaseHelper.saveLocal(noteBriefcase);
        closeFragment();
    }

    /**
     * The trim check rejects whitespace-only text: "   " fails, while " a " passes.
     */
    private boolean isValidData() {
        String sessionId = mMessageEditText.getText().toString();

        return mNoteTag != null
                && !TextUtils.isEmpty(sessionId)
                && !TextUtils.isEmpty(sessionId.trim());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_new_note;
    }

    @Override
    public String getTitle(Context context) {
        return isEditNote() ? context.getString(R.string.edit_note) : context.getString(R.string.new_note);
    }

    @Override
    protected boolean shouldHideKeyboardOnPause() {
        return !mAddingTag;
    }

    /**
     * Reads the arguments directly, so the result does not depend on onCreate having set scenario.
     */
    public boolean isEditNote() {
        return getArguments().getInt(PARAM_SCENARIO) == SCENARIO_EDIT_NOTE;
    }

    @Override
    public void injectMembers(AppStageComponent injector) {
        injector.inject(this);
    }
}
