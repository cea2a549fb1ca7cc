/*
 * Butter Knife view binder for GuideDashboardListFragment: bind stores the header and the list
 * views, and sets an item click listener on the list that calls featureClick with the tapped
 * position. The unbinder keeps the list view so that unbind can detach that listener before it
 * clears both fields. unbind may run only once, because a second call throws.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.android.app.R;

/**
 * Binds the list dashboard's header and list and passes a tapped row's position to featureClick.
 */
public class GuideDashboardListFragment$$ViewBinder<T extends GuideDashboardListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.guide_dashboard_list_header, "field 'mHeaderView'");
    target.mHeaderView = finder.castView(view, R.id.guide_dashboard_list_header, "field 'mHeaderView'");
    // This one view serves both the mListView field and the featureClick listener, which is why
    // the message names both.
    view = finder.findRequiredView(source, R.id.guide_dashboard_list, "field 'mListView' and method 'featureClick'");
    target.mListView = finder.castView(view, R.id.guide_dashboard_list, "field 'mListView'");
    unbinder.view = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position reaches featureClick; the clicked view and the row id are unused.
        target.featureClick(p2);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GuideDashboardListFragment> implements Unbinder {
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
      target.mHeaderView = null;
      target.mListView = null;
    }
  }
}
