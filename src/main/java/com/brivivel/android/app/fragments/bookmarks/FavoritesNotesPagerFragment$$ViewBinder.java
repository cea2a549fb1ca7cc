/*
 * Butter Knife binds the favourites and notes pager's nine views to the target's fields, casting
 * every one except the feature selector to its field's type. A missing id stops binding with an
 * exception, so the layout must hold all nine. The returned unbinder keeps the target until
 * unbind, which sets the same nine fields back to null and may run only once.
 */
package com.brivivel.android.app.fragments.bookmarks;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.android.app.R;

/**
 * Binds the favourites and notes pager: its toolbar, tabs and pages, and the sliding selector of
 * feature groups.
 */
public class FavoritesNotesPagerFragment$$ViewBinder<T extends FavoritesNotesPagerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, and the protected createUnbinder lets a subclass
    // supply its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgressLayout'");
    target.mProgressLayout = finder.castView(view, R.id.progress, "field 'mProgressLayout'");
    view = finder.findRequiredView(source, R.id.slidingLayout, "field 'mSlidingUpPanelLayout'");
    target.mSlidingUpPanelLayout = finder.castView(view, R.id.slidingLayout, "field 'mSlidingUpPanelLayout'");
    // The selector is stored without castView, so its field holds it as a plain View.
    view = finder.findRequiredView(source, R.id.featureBriefcaseSelector, "field 'mFeatureSelector'");
    target.mFeatureSelector = view;
    view = finder.findRequiredView(source, R.id.selectorValueIcon, "field 'mSelectorIcon'");
    target.mSelectorIcon = finder.castView(view, R.id.selectorValueIcon, "field 'mSelectorIcon'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.feature_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.feature_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.selectorName, "field 'mFeatureName'");
    target.mFeatureName = finder.castView(view, R.id.selectorName, "field 'mFeatureName'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.container, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.container, "field 'mViewPager'");
    return unbinder;
  }

  /**
   * This method is protected so a subclass can return an unbinder whose unbindFields clears extra
   * fields as well.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FavoritesNotesPagerFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one already dropped the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * This clears exactly the fields that bind set, so no bound view stays referenced from the
     * fragment.
     */
    protected void unbindFields(T target) {
      target.mProgressLayout = null;
      target.mSlidingUpPanelLayout = null;
      target.mFeatureSelector = null;
      target.mSelectorIcon = null;
      target.mToolbar = null;
      target.mRecyclerView = null;
      target.mFeatureName = null;
      target.mTabLayout = null;
      target.mViewPager = null;
    }
  }
}
