/*
 * Butter Knife view binder for GuideDashboardGridFragment: bind stores the grid in mGridView and
 * sets an item click listener that calls onItemClick with the tapped position. The returned
 * unbinder keeps the view so that it can remove that listener and then clear the field.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.android.app.R;

/**
 * Binds one dashboard page's grid and passes a tapped cell's position to onItemClick.
 */
public class GuideDashboardGridFragment$$ViewBinder<T extends GuideDashboardGridFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView' and method 'onItemClick'");
    target.mGridView = finder.castView(view, R.id.grid_view, "field 'mGridView'");
    // Kept on the unbinder because the listener is attached to this view, and unbind must take it
    // off again.
    unbinder.view = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is passed on; the parent, the clicked view and the row id are dropped.
        target.onItemClick(p2);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GuideDashboardGridFragment> implements Unbinder {
    private T target;

    View view;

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
      ((AdapterView<?>) view).setOnItemClickListener(null);
      view = null;
      target.mGridView = null;
    }
  }
}
