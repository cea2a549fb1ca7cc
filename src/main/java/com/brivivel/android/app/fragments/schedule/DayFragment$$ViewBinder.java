/*
 * bind finds the session list, the sticky header and the empty view in source by id and stores
 * them on the target. The returned unbinder nulls them again. unbind is split into a final
 * once-only guard and an overridable unbindFields, so a subclass unbinder can clear extra fields
 * and still keep the guard.
 */
package com.brivivel.android.app.fragments.schedule;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.android.app.R;

/**
 * Binds a day page's session list, its sticky header and the view shown when the day has no sessions.
 */
public class DayFragment$$ViewBinder<T extends DayFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The view variable is reused for each lookup. The two list views are cast to their field
    // types, while mNoContent is stored as a plain View.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.sticky_layout, "field 'mStickyHeaderLayout'");
    target.mStickyHeaderLayout = finder.castView(view, R.id.sticky_layout, "field 'mStickyHeaderLayout'");
    target.mNoContent = finder.findRequiredView(source, R.id.no_content, "field 'mNoContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DayFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * An override that does not call this method leaves these three fields set.
     */
    protected void unbindFields(T target) {
      target.mRecyclerView = null;
      target.mStickyHeaderLayout = null;
      target.mNoContent = null;
    }
  }
}
