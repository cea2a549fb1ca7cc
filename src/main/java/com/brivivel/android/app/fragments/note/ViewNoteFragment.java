/*
 * Shows one note from the briefcase. onViewCreated watches the briefcase list, keeps only the
 * visible NoteBriefcase whose id equals noteId, and redraws its text, time and tag on every
 * emission. The latest note is kept in mNote for the options menu, whose edit, share and delete
 * actions need it. Delete marks the note hidden, saves it locally and pops back.
 */
package com.brivivel.android.app.fragments.note;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.note.TagsAdapter;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.Utils;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import java.util.Collections;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * One note: its tag, its text and when it was written, kept current from the briefcase. Its menu
 * edits, shares or deletes it; deleting hides it and goes back.
 */
@FragmentWithArgs
public class ViewNoteFragment extends BaseAppFragment {

    @Arg
    String noteId;

    /**
     * The last note shown. It stays null until the first matching emission, so menu actions pass
     * to super until then.
     */
    private NoteBriefcase mNote;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected would not be invoked
        // for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_view_note;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each emitted briefcase list is flattened. Only non-hidden notes with this id reach
        // showNote, so once the note is hidden it stops being redrawn.
        addUntilDestroyView(getBaseActivity().getBriefcaseHelper().getBriefcaseObservable()
                .flatMap(briefcases -> Observable.from(briefcases).ofType(NoteBriefcase.class)
                        .filter(note -> note.id.equals(noteId) && !note.isBriefcaseHidden()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showNote));
    }

    void showNote(NoteBriefcase note) {
        mNote = note;
        final View view = getView();
        ((TextView) view.findViewById(R.id.note_text)).setText(note.attrs.text);
        ((TextView) view.findViewById(R.id.time)).setText(
                Utils.formatLocalDateTime(getActivity(), Utils.getDateTimeFromTimestamp(note.timestamp * 1000)));
        // The container is cleared on each update, so it holds one tag view at most, and none when
        // the note has no tag.
        final ViewGroup tagContainer = (ViewGroup) view.findViewById(R.id.tag_container);
        tagContainer.removeAllViews();
        if (note.attrs.tag != null) {
            final TagsAdapter.TagViewHolder holder = TagsAdapter.createTagHolder(getActivity(), tagContainer);
            TagsAdapter.bindTagHolder(holder, note.attrs.tag);
            tagContainer.addView(holder.itemView);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.view_note, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Before any note has arrived, every item falls through to the default handling.
        if (mNote == null) {
            return super.onOptionsItemSelected(item);
        }
        if (item.getItemId() == R.id.action_edit_note) {
            // Edit opens the editor by id rather than by the held note, so the editor reads its
            // own copy.
            getBaseActivity().switchContent(NewNoteFragment.newInstanceEditNote(noteId));
        } else if (item.getItemId() == R.id.action_share_note) {
            IntentUtils.shareWith(getActivity(), Utils.buildNotesShareText(getActivity(), Collections.singletonList(mNote)));
        } else if (item.getItemId() == R.id.action_delete_note) {
            final BriefcaseHelper briefcaseHelper = getBaseActivity().getBriefcaseHelper();
            // Deleting only sets the hidden flag and saves locally. The briefcase filter above
            // then skips the note.
            mNote.hidden.status = true;
            briefcaseHelper.saveLocal(mNote);
            // The screen pops right away instead of waiting for the briefcase to emit again.
            getFragmentManager().popBackStack();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.note);
    }
}
