/*
 * Lets the user pick an event item to tag a note with. onViewCreated gathers every taggable item
 * from features that offer them, combines that list with the search field's text, and shows the
 * items that match as tags built by the target NewNoteFragment. A tap hands the tag to that
 * fragment, refreshes the menu and pops back. The screen must be opened with a NewNoteFragment as
 * its target fragment.
 */
package com.brivivel.android.app.fragments.note;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.note.TagsAdapter;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.briefcase.notes.ObjectTag;
import com.brivivel.android.app.model.briefcase.notes.Taggable;
import com.brivivel.android.app.model.features.HasTaggableItems;
import com.brivivel.android.app.utils.Utils;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * The items of the event a note can be tagged with (sessions, places), filtered by the text typed
 * above them. A tap gives the note screen that opened it (its target) the tag and goes back.
 */
public class AddTagFragment extends BaseAppFragment {

    /**
     * Created in onViewCreated and fed only by the combined stream below.
     */
    private TagsAdapter mTagsAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_add_tag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTagsAdapter = new TagsAdapter(getActivity());
        mTagsAdapter.setOnTagClickListener(this::onTagClick);
        final RecyclerView list = (RecyclerView) view.findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(mTagsAdapter);

        // Any target that is not a NewNoteFragment fails this cast. A null target fails later,
        // when the first item is turned into a tag.
        final NewNoteFragment note = (NewNoteFragment) getTargetFragment();
        // For each emitted set of features, switchMap drops the previous inner work. Features
        // offering taggable items are then flattened into one list of all their items.
        final Observable<List<Taggable>> taggables = Utils.getFeaturesWithItems(getBaseActivity().getHoustonProvider(),
                getBaseActivity().getAppStageComponent().reactiveDataFacade(), getActivity())
                .switchMap(features -> features.ofType(HasTaggableItems.class)
                        .flatMapIterable(HasTaggableItems::getTaggableItems)
                        .toList());
        // RxBinding's textChanges emits the current text on subscription. The items therefore
        // appear unfiltered by typing as soon as they load, and each keystroke re-filters the
        // latest list.
        addUntilDestroyView(Observable.combineLatest(taggables,
                RxTextView.textChanges((EditText) view.findViewById(R.id.search)),
                (items, query) -> tagsMatching(note, items, query.toString()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mTagsAdapter::setTags,
                        error -> Timber.e(error, "error loading taggable items")));
    }

    static List<ObjectTag> tagsMatching(NewNoteFragment note, List<Taggable> items, String query) {
        final List<ObjectTag> tags = new ArrayList<>();
        for (Taggable item : items) {
            // Utils.match decides the match. Kept items stay in their original order.
            if (Utils.match(query, item)) {
                // Tags are built by the target note fragment, so they carry whatever that fragment
                // puts into an ObjectTag.
                tags.add(note.createObjectTag(item));
            }
        }
        return tags;
    }

    void onTagClick(ObjectTag tag) {
        final NewNoteFragment note = (NewNoteFragment) getTargetFragment();
        // The note fragment handles the tag before it sets it up for display.
        note.handleAddTag(tag);
        note.setupNoteTag(tag);
        // The menu is invalidated so the note screen's options reflect the new tag before this
        // screen is popped.
        getActivity().supportInvalidateOptionsMenu();
        getFragmentManager().popBackStack();
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.add_tag);
    }
}
