/*
 * Butter Knife view binder for NewTweetFragment: bind finds the message field, the characters-left
 * text and the progress layout by id, casts each to its field's type and stores it in the
 * fragment. The returned unbinder clears the same three fields, and unbind throws if it is called
 * a second time.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.android.app.R;

/**
 * Binds the tweet's text field, its characters-left count and the progress layout around them.
 */
public class NewTweetFragment$$ViewBinder<T extends NewTweetFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A layout missing any of these ids fails in findRequiredView, and the error names the missing
    // field.
    view = finder.findRequiredView(source, R.id.et_message, "field 'mMessage'");
    target.mMessage = finder.castView(view, R.id.et_message, "field 'mMessage'");
    view = finder.findRequiredView(source, R.id.tv_chars_left, "field 'mCharLeftTextView'");
    target.mCharLeftTextView = finder.castView(view, R.id.tv_chars_left, "field 'mCharLeftTextView'");
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'mProgressLayout'");
    target.mProgressLayout = finder.castView(view, R.id.progress_layout, "field 'mProgressLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewTweetFragment> implements Unbinder {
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
     * Nulls the three fields that bind set; no listeners were attached, so there is nothing else
     * to undo.
     */
    protected void unbindFields(T target) {
      target.mMessage = null;
      target.mCharLeftTextView = null;
      target.mProgressLayout = null;
    }
  }
}
