/*
 * Fills the holder's view fields from the layout by id, and clears them through the returned
 * unbinder. Every lookup is required, so a layout missing any of these ids fails bind rather than
 * leaving a null field.
 */
package com.brivivel.android.app.widget.controller;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.android.app.R;

/**
 * Binds the views of a rating panel: the average stars and count, the rate or review label and the user's own rating.
 */
public class RatingPanelController$RatingViewHolder$$ViewBinder<T extends RatingPanelController.RatingViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the field, when the id is absent; castView checks the found
    // view fits the field's type.
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'mRatingBar'");
    target.mRatingBar = finder.castView(view, R.id.ratingBar, "field 'mRatingBar'");
    target.mStarsLayout = finder.findRequiredView(source, R.id.stars_layout, "field 'mStarsLayout'");
    view = finder.findRequiredView(source, R.id.rating_count_TextView, "field 'mRatingCountTextView'");
    target.mRatingCountTextView = finder.castView(view, R.id.rating_count_TextView, "field 'mRatingCountTextView'");
    view = finder.findRequiredView(source, R.id.ratingAndReviewTextView, "field 'mRatingAndReviewTextView'");
    target.mRatingAndReviewTextView = finder.castView(view, R.id.ratingAndReviewTextView, "field 'mRatingAndReviewTextView'");
    view = finder.findRequiredView(source, R.id.your_ratingTextView, "field 'mYourRatingtTextView'");
    target.mYourRatingtTextView = finder.castView(view, R.id.your_ratingTextView, "field 'mYourRatingtTextView'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply an unbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RatingPanelController.RatingViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a finished unbind, so a second call throws instead of silently
      // repeating.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      // Dropping the reference keeps the unbinder from holding the holder after unbinding.
      target = null;
    }

    protected void unbindFields(T target) {
      target.mRatingBar = null;
      target.mStarsLayout = null;
      target.mRatingCountTextView = null;
      target.mRatingAndReviewTextView = null;
      target.mYourRatingtTextView = null;
    }
  }
}
