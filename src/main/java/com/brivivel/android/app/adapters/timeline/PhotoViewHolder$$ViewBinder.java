/*
 * Fills a photo row's picture, progress wheel, retry holder, message text and hidden layout from
 * its views, on top of the fields the content row's binder fills. The unbinder clears the parent's
 * fields and then these five in the same order.
 */
package com.brivivel.android.app.adapters.timeline;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brivivel.android.app.R;

/**
 * Binds the photo row's picture, progress, retry and hidden views over the content row's own.
 */
public class PhotoViewHolder$$ViewBinder<T extends PhotoViewHolder> extends ContentViewHolder$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    // castView checks the found view against the field's declared type and fails on a mismatch,
    // with the quoted field name in the error.
    view = finder.findRequiredView(source, R.id.image_view, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.image_view, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.progress_wheel, "field 'mProgressWheel'");
    target.mProgressWheel = finder.castView(view, R.id.progress_wheel, "field 'mProgressWheel'");
    view = finder.findRequiredView(source, R.id.retry_holder, "field 'mRetryHolder'");
    // The retry holder and the hidden layout are kept as plain views, so no cast is needed.
    target.mRetryHolder = view;
    view = finder.findRequiredView(source, R.id.text, "field 'mMessageTextView'");
    target.mMessageTextView = finder.castView(view, R.id.text, "field 'mMessageTextView'");
    view = finder.findRequiredView(source, R.id.hidden_layout, "field 'mHiddenLayout'");
    target.mHiddenLayout = view;
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PhotoViewHolder> extends ContentViewHolder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbindFields(T target) {
      // The parent's fields are cleared before this row's own fields.
      super.unbindFields(target);
      target.mImageView = null;
      target.mProgressWheel = null;
      target.mRetryHolder = null;
      target.mMessageTextView = null;
      target.mHiddenLayout = null;
    }
  }
}
