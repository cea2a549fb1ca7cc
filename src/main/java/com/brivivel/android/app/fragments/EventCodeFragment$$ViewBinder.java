/*
 * Binds the code entry field and sends clicks on the find button to onFindEventClick. The unbinder
 * clears the field and detaches the click listener.
 */
package com.brivivel.android.app.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.android.app.R;

/**
 * Binds the code field and the find button, whose click runs onFindEventClick.
 */
public class EventCodeFragment$$ViewBinder<T extends EventCodeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.enter_code, "field 'mEnterCode'");
    target.mEnterCode = finder.castView(view, R.id.enter_code, "field 'mEnterCode'");
    view = finder.findRequiredView(source, R.id.find_event_button, "method 'onFindEventClick'");
    // The fragment has no field for the button, so the unbinder keeps the button itself in order
    // to remove the listener later.
    unbinder.findEventButtonView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap calls onFindEventClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFindEventClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EventCodeFragment> implements Unbinder {
    private T target;

    View findEventButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.mEnterCode = null;
      // Removing the listener drops the anonymous class's reference to target, so the button no
      // longer keeps the fragment reachable.
      findEventButtonView.setOnClickListener(null);
    }
  }
}
