/*
 * bind looks up each view in source by id, casts it to its field's type and assigns it to the
 * target fragment. It then reads the item margin from resources and returns an unbinder that later
 * nulls the view fields again. Each bind pairs with exactly one unbind, and bind can only succeed
 * once the views exist in source.
 */
package com.brivivel.android.app.fragments.profiles;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.ProgressLayout;
import com.github.clans.fab.FloatingActionMenu;
import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;

/**
 * Binds the profile screen's list, toolbar, progress, refresh layout and button menu, and the
 * margin between its items.
 */
public class AttendeeProfileFragment$$ViewBinder<T extends AttendeeProfileFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps the target that unbind will clear.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView reports a missing id and castView reports a view of the wrong type, each
    // naming the field through the description string.
    target.mRecyclerView = (ObservableRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.profile_toolbar, "field 'mToolbar'"), R.id.profile_toolbar, "field 'mToolbar'");
    target.mProgressLayout = (ProgressLayout) finder.castView((View) finder.findRequiredView(source, R.id.progress_layout, "field 'mProgressLayout'"), R.id.progress_layout, "field 'mProgressLayout'");
    target.mSwipeLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_layout, "field 'mSwipeLayout'"), R.id.swipe_layout, "field 'mSwipeLayout'");
    target.mMenuFab = (FloatingActionMenu) finder.castView((View) finder.findRequiredView(source, R.id.menu_fab, "field 'mMenuFab'"), R.id.menu_fab, "field 'mMenuFab'");
    // The margin is a pixel size read from a dimension, not a view, so unbind leaves it set.
    target.mItemsMargin = finder.getContext(source).getResources().getDimensionPixelSize(R.dimen.timeline_margin);
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AttendeeProfileFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind without a new bind throws here, because the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Only the five view fields are cleared; mItemsMargin keeps its value.
      target.mRecyclerView = null;
      target.mToolbar = null;
      target.mProgressLayout = null;
      target.mSwipeLayout = null;
      target.mMenuFab = null;
      // Dropping the reference marks this unbinder as used and stops it keeping the fragment
      // reachable.
      target = null;
    }
  }
}
