/*
 * Connects an AbstractFeatureFragment's layout views to its fields and routes taps on the floating
 * action button to the fragment's onClick. It returns an unbinder that undoes both. The button is
 * looked up as optional, so a layout without it leaves mFab null and gets no listener. The empty
 * text, no-content text and sticky header are required lookups. InnerUnbinder holds the target
 * until unbind clears it, so unbinding works only once.
 */
package com.brivivel.android.app.fragments.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.github.clans.fab.FloatingActionButton;

@SuppressWarnings("unchecked")
public class AbstractFeatureFragment$$ViewBinder<T extends AbstractFeatureFragment> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(butterknife.internal.Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A null description makes this lookup optional: a missing R.id.fab yields null instead of an
    // error.
    view = (View) finder.findOptionalView(source, R.id.fab, null);
    target.mFab = (FloatingActionButton) finder.castView(view, R.id.fab, "field 'mFab'");
    // clickView is recorded only when the button exists, so releaseFields knows which listener to
    // detach.
    if (view != null) {
      unbinder.clickView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick();
        }
      });
    }
    // Required lookups fail if the id is absent from the bound view tree.
    view = (View) finder.findRequiredView(source, R.id.empty_text, "field 'mEmptyTextView'");
    target.mEmptyTextView = (TextView) finder.castView(view, R.id.empty_text, "field 'mEmptyTextView'");
    view = (View) finder.findRequiredView(source, R.id.no_content, "field 'mNoContentTextView'");
    target.mNoContentTextView = (TextView) finder.castView(view, R.id.no_content, "field 'mNoContentTextView'");
    view = (View) finder.findRequiredView(source, R.id.sticky_header_layout, "field 'mStickyHeaderLayout'");
    target.mStickyHeaderLayout = (StickyHeaderLayout) finder.castView(view, R.id.sticky_header_layout, "field 'mStickyHeaderLayout'");
    return unbinder;
  }

  /**
   * A subclass binder can override this hook to return an InnerUnbinder subclass that clears its
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /** Unbinder that removes the click listener and nulls all bound fields. */
  public static class InnerUnbinder<T extends AbstractFeatureFragment> implements Unbinder {
    private T target;

    View clickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Because target is set to null right after releasing, a second unbind call throws here
      // instead of touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    /**
     * An overriding subclass should call this so the listener is removed and these four fields are
     * cleared.
     */
    protected void releaseFields(T target) {
      if (clickView != null) {
        clickView.setOnClickListener(null);
      }
      target.mFab = null;
      target.mEmptyTextView = null;
      target.mNoContentTextView = null;
      target.mStickyHeaderLayout = null;
    }
  }
}
