/*
 * Binds the time, description, selection icon, tags and content views of a note holder and clears
 * them on unbind. Four of the fields go through a typed cast, while content is stored as a plain
 * View. The unbinder may be used only once.
 */
package com.brivivel.android.app.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.android.app.R;

/**
 * Binds one note row's views.
 */
public class NotesAdapter$NoteViewHolder$$ViewBinder<T extends NotesAdapter.NoteViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The field timeView is bound from the layout id R.id.time; the message string names the
    // field, so a missing view is reported under that name.
    view = finder.findRequiredView(source, R.id.time, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.time, "field 'timeView'");
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = finder.castView(view, R.id.description, "field 'description'");
    view = finder.findRequiredView(source, R.id.selection_icon, "field 'selectionIcon'");
    target.selectionIcon = finder.castView(view, R.id.selection_icon, "field 'selectionIcon'");
    view = finder.findRequiredView(source, R.id.tags, "field 'tagsView'");
    target.tagsView = finder.castView(view, R.id.tags, "field 'tagsView'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    // content takes the View as found, with no cast.
    target.content = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NotesAdapter.NoteViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Nulls all five fields that bind set; a field added to bind must be cleared here as well.
     */
    protected void unbindFields(T target) {
      target.timeView = null;
      target.description = null;
      target.selectionIcon = null;
      target.tagsView = null;
      target.content = null;
    }
  }
}
