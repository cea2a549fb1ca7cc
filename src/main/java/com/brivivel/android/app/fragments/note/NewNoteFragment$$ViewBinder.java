/*
 * View binder for NewNoteFragment. bind finds the tag container, empty tag view and message field
 * in the source, assigns them to the target's fields, and loads the save icon with the source's
 * theme. It returns an unbinder that later clears the three view fields.
 */
package com.brivivel.android.app.fragments.note;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.brivivel.android.app.R;

/**
 * Binds the note screen's tag container, empty tag, message field and save icon.
 */
public class NewNoteFragment$$ViewBinder<T extends NewNoteFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the layout. The quoted field name is used
    // in that failure's message.
    view = finder.findRequiredView(source, R.id.tag_container, "field 'mTagContainer'");
    target.mTagContainer = finder.castView(view, R.id.tag_container, "field 'mTagContainer'");
    view = finder.findRequiredView(source, R.id.empty_tag, "field 'mEmptyTag'");
    target.mEmptyTag = view;
    view = finder.findRequiredView(source, R.id.message_entry, "field 'mMessageEditText'");
    target.mMessageEditText = finder.castView(view, R.id.message_entry, "field 'mMessageEditText'");
    Context context = finder.getContext(source);
    // The icon is themed with the source's context theme.
    target.mIcon = Utils.getDrawable(context.getResources(), context.getTheme(), R.drawable.ic_save_white_24dp);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewNoteFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the target is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Only the view fields are cleared. mIcon is a drawable and stays set.
     */
    protected void unbindFields(T target) {
      target.mTagContainer = null;
      target.mEmptyTag = null;
      target.mMessageEditText = null;
    }
  }
}
