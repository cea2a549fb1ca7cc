/*
 * Butter Knife view binder for GuideDashboardFragment: bind looks up the page indicator, the view
 * pager and the header view by id in the source. It casts each one to its field's type and stores
 * it in the fragment. The returned unbinder later sets the same three fields back to null.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.android.app.R;

/**
 * Binds the dashboard's header, feature pager and page indicator.
 */
public class GuideDashboardFragment$$ViewBinder<T extends GuideDashboardFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the layout has no view with this id, findRequiredView fails, and its message names the
    // quoted field.
    view = finder.findRequiredView(source, R.id.guide_dashboard_cpi, "field 'mCirclePageIndicator'");
    target.mCirclePageIndicator = finder.castView(view, R.id.guide_dashboard_cpi, "field 'mCirclePageIndicator'");
    view = finder.findRequiredView(source, R.id.guide_dashboard, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.guide_dashboard, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.header_view, "field 'mHeaderView'");
    target.mHeaderView = finder.castView(view, R.id.header_view, "field 'mHeaderView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GuideDashboardFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is dropped after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Clears exactly the three fields that bind set; no listeners were attached, so there is
     * nothing else to undo.
     */
    protected void unbindFields(T target) {
      target.mCirclePageIndicator = null;
      target.mViewPager = null;
      target.mHeaderView = null;
    }
  }
}
