/*
 * Looks up a schedule header row's text view, stores it on the holder and returns an unbinder that
 * sets it back to null.
 */
package com.brivivel.android.app.adapters.guide.schedule;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.android.app.R;

/**
 * Binds the text of a time or day header row.
 */
public class SessionsRecyclerAdapter$SessionHeaderViewHolder$$ViewBinder<T extends SessionsRecyclerAdapter.SessionHeaderViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Fails with the field description when the header layout has no header_text_view.
    view = finder.findRequiredView(source, R.id.header_text_view, "field 'headerTextView'");
    target.headerTextView = finder.castView(view, R.id.header_text_view, "field 'headerTextView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SessionsRecyclerAdapter.SessionHeaderViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws; target is nulled after the field is cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.headerTextView = null;
    }
  }
}
