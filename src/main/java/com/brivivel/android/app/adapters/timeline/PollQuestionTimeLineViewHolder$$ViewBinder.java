/*
 * Binds a quick poll's options container and submit button, and routes button clicks to the
 * holder's submit. It implements the binder interface directly instead of extending a content row
 * binder. Its unbinder removes the click listener and then clears both fields; a second unbind
 * throws.
 */
package com.brivivel.android.app.adapters.timeline;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.android.app.R;

/**
 * Binds the poll's options container and its submit button, whose click runs submit.
 */
public class PollQuestionTimeLineViewHolder$$ViewBinder<T extends PollQuestionTimeLineViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.poll_questions, "field 'mPollQuestions'");
    target.mPollQuestions = finder.castView(view, R.id.poll_questions, "field 'mPollQuestions'");
    // The quoted text names both the field and the method, because a missing button breaks both of
    // them.
    view = finder.findRequiredView(source, R.id.poll_submit_button, "field 'mSubmitButton' and method 'submit'");
    target.mSubmitButton = view;
    // The unbinder keeps its own reference to the button, so it can remove the listener without
    // reading the holder's field.
    unbinder.submitButtonView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one has
    // been handled on the main thread, so a quick double tap calls submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PollQuestionTimeLineViewHolder> implements Unbinder {
    private T target;

    View submitButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws. Nulling the target afterwards lets the unbinder release the
      // holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      // The listener is removed so that the button no longer calls submit on a holder whose fields
      // are cleared.
      submitButtonView.setOnClickListener(null);
      target.mPollQuestions = null;
      target.mSubmitButton = null;
    }
  }
}
