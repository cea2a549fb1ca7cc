/*
 * Binds the timeline fragment's layout into its fields. bind looks up each view by id and casts
 * it, attaches debounced click handlers to the two post buttons, and loads three theme-aware
 * drawables and a pixel margin from resources. It returns an InnerUnbinder that keeps the two
 * clickable views. A later unbind nulls the view fields and removes those click listeners, and it
 * can be called only once per bind.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.ProgressLayout;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public class TimeLineFragment$$ViewBinder<T extends com.brivivel.android.app.fragments.TimeLineFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mFailedPostsLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.failed_posts_layout, "field 'mFailedPostsLayout'"), R.id.failed_posts_layout, "field 'mFailedPostsLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'"), R.id.swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mNewItemsButton = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.new_items_button, "field 'mNewItemsButton'"), R.id.new_items_button, "field 'mNewItemsButton'");
    target.mActionMenu = (FloatingActionMenu) finder.castView((View) finder.findRequiredView(source, R.id.timeline_fab, "field 'mActionMenu'"), R.id.timeline_fab, "field 'mActionMenu'");
    // This one lookup serves both the field and the click handler. The view is kept in a local so
    // it can also be stored on the unbinder for removing the listener later.
    view = (View) finder.findRequiredView(source, R.id.post_message_button, "field 'mMessageBtn' and method 'sendMessage'");
    target.mMessageBtn = (FloatingActionButton) finder.castView(view, R.id.post_message_button, "field 'mMessageBtn'");
    unbinder.messageButton = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls sendMessage on the
    // fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendMessage();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.post_photo_button, "field 'mPhotoBtn' and method 'sendPhoto'");
    target.mPhotoBtn = (FloatingActionButton) finder.castView(view, R.id.post_photo_button, "field 'mPhotoBtn'");
    unbinder.photoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendPhoto();
      }
    });
    target.mProgressLayout = (ProgressLayout) finder.castView((View) finder.findRequiredView(source, R.id.progress_layout, "field 'mProgressLayout'"), R.id.progress_layout, "field 'mProgressLayout'");
    // Drawables are resolved with the context's theme so that theme attributes inside them apply.
    // The drawables and the margin are plain values, so unbindViews does not reset them.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.newItemsBg = Utils.getDrawable(res, theme, R.drawable.bg_new_items);
    target.newMessage = Utils.getDrawable(res, theme, R.drawable.ic_message_fl);
    target.newPhoto = Utils.getDrawable(res, theme, R.drawable.ic_photo_fl);
    target.mItemsMargin = res.getDimensionPixelSize(R.dimen.timeline_margin);
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass of the binder can return its own unbinder that
   * clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.brivivel.android.app.fragments.TimeLineFragment> implements Unbinder {
    private T target;

    View messageButton;

    View photoButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails here because the first unbind has already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.mFailedPostsLayout = null;
      target.mSwipeRefreshLayout = null;
      target.mRecyclerView = null;
      target.mNewItemsButton = null;
      target.mActionMenu = null;
      // Detaching the listeners means the views stop holding the anonymous handlers, which
      // reference the fragment.
      messageButton.setOnClickListener(null);
      target.mMessageBtn = null;
      photoButton.setOnClickListener(null);
      target.mPhotoBtn = null;
      target.mProgressLayout = null;
    }
  }
}
