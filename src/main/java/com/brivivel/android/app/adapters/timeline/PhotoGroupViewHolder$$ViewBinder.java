/*
 * Fills a photo group row's fields from its views through Butter Knife's Finder, after the content
 * row's binder has filled the inherited fields. The returned unbinder clears the parent's fields
 * first and then this row's two view fields. The like and reply colour lists are read from
 * resources with the context's theme and are left set on unbind, because they hold no view.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

/**
 * Binds the photo group's pager and its container, and the like and reply colours, over the
 * content row's own views.
 */
public class PhotoGroupViewHolder$$ViewBinder<T extends PhotoGroupViewHolder> extends ContentViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds only if the parent's bind got its unbinder from createUnbinder, which this
    // class overrides to return its own subclass.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    // findRequiredView fails when the layout has no view with this id, and the quoted text names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.pager_container, "field 'mPagerContainer'");
    target.mPagerContainer = finder.castView(view, R.id.pager_container, "field 'mPagerContainer'");
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    // The theme is passed with the colour id so that colour lists which refer to theme attributes
    // resolve against this context.
    Resources.Theme theme = context.getTheme();
    target.likeColorList = Utils.getColorStateList(res, theme, R.color.timeline_like);
    target.replyColorList = Utils.getColorStateList(res, theme, R.color.timeline_reply);
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PhotoGroupViewHolder> extends ContentViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbindFields(T target) {
      super.unbindFields(target);
      target.mViewPager = null;
      target.mPagerContainer = null;
    }
  }
}
