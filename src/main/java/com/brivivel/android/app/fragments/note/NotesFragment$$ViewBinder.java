/*
 * Binds the notes screen's views and resources to a NotesFragment using Butter Knife. bind finds
 * each required view by id in the source and casts it to the field's type, then stores it on the
 * target. It also attaches debounced click listeners that call the fragment's new, share and
 * delete handlers, and loads two drawables with the source context's resources and theme. The
 * returned InnerUnbinder keeps the three clickable views so that unbind can detach their listeners
 * and clear the view fields. unbind works once per binding.
 */
package com.brivivel.android.app.fragments.note;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.ProgressLayout;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public class NotesFragment$$ViewBinder<T extends NotesFragment> implements ViewBinder<T> {

  /**
   * The description strings only feed the error Butter Knife raises when a required id is missing
   * from the source or the view has the wrong type, so any absent view stops the whole bind.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mEmptyView = (View) finder.findRequiredView(source, R.id.empty, "field 'mEmptyView'");
    target.mEmptyText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.empty_text, "field 'mEmptyText'"), R.id.empty_text, "field 'mEmptyText'");
    target.mFirstNote = (View) finder.findRequiredView(source, R.id.create_first_note, "field 'mFirstNote'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'"), R.id.swipe_layout, "field 'mSwipeRefreshLayout'");
    // One local is reused for the three clickable views, and each is also stored on the unbinder
    // so its listener can be removed later even after the target's field is cleared.
    View view;
    view = (View) finder.findRequiredView(source, R.id.new_note, "field 'mNewNote' and method 'onNewNoteClick'");
    target.mNewNote = (FloatingActionButton) finder.castView(view, R.id.new_note, "field 'mNewNote'");
    unbinder.newNoteView = view;
    // Butter Knife's debouncing listener ignores repeat clicks that arrive before it re-enables
    // itself, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNewNoteClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.note_share, "field 'mShareNote' and method 'shareNotes'");
    target.mShareNote = (FloatingActionButton) finder.castView(view, R.id.note_share, "field 'mShareNote'");
    unbinder.shareNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareNotes();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.note_delete, "field 'mDeleteNote' and method 'deleteNotes'");
    target.mDeleteNote = (FloatingActionButton) finder.castView(view, R.id.note_delete, "field 'mDeleteNote'");
    unbinder.deleteNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.deleteNotes();
      }
    });
    target.mNoteActions = (FloatingActionMenu) finder.castView((View) finder.findRequiredView(source, R.id.note_actions, "field 'mNoteActions'"), R.id.note_actions, "field 'mNoteActions'");
    target.mProgressLayout = (ProgressLayout) finder.castView((View) finder.findRequiredView(source, R.id.progress_layout, "field 'mProgressLayout'"), R.id.progress_layout, "field 'mProgressLayout'");
    // The drawables are resolved against the source's theme, so theme attributes inside them take
    // the screen's styling.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.mShareIcon = Utils.getDrawable(res, theme, R.drawable.ic_action_share);
    target.mDeleteIcon = Utils.getDrawable(res, theme, R.drawable.ic_action_delete);
    return unbinder;
  }

  /**
   * Kept as a separate protected step so a binder for a subclass can return its own InnerUnbinder
   * subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only until unbind; the view fields are package-visible so bind can fill them
   * in directly.
   */
  protected static class InnerUnbinder<T extends NotesFragment> implements Unbinder {
    private T target;

    View newNoteView;

    View shareNoteView;

    View deleteNoteView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks a binding already released, so a second unbind throws instead of
      // clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    protected void releaseFields(T target) {
      target.mEmptyView = null;
      target.mEmptyText = null;
      target.mFirstNote = null;
      target.mRecyclerView = null;
      target.mSwipeRefreshLayout = null;
      // Listeners are cleared through the views saved at bind time, before the matching target
      // field is set to null.
      newNoteView.setOnClickListener(null);
      target.mNewNote = null;
      shareNoteView.setOnClickListener(null);
      target.mShareNote = null;
      deleteNoteView.setOnClickListener(null);
      target.mDeleteNote = null;
      target.mNoteActions = null;
      target.mProgressLayout = null;
    }
  }
}
