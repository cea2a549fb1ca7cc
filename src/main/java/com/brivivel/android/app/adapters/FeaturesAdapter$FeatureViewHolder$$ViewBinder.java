/*
 * Binds the icon, name and colour view of a feature row holder and nulls them on unbind, which may
 * be called only once.
 */
package com.brivivel.android.app.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.android.app.R;

/**
 * Binds one feature row's views.
 */
public class FeaturesAdapter$FeatureViewHolder$$ViewBinder<T extends FeaturesAdapter.FeatureViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup fails, naming the field, if the id is absent; the icon and name are
    // also checked against their field types by castView.
    view = finder.findRequiredView(source, R.id.icon, "field 'iconImageView'");
    target.iconImageView = finder.castView(view, R.id.icon, "field 'iconImageView'");
    view = finder.findRequiredView(source, R.id.name, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.name, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.color_view, "field 'colorView'");
    // colorView is kept as a plain View, so no cast is made.
    target.colorView = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FeaturesAdapter.FeatureViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Nulls exactly the three fields that bind set.
     */
    protected void unbindFields(T target) {
      target.iconImageView = null;
      target.nameTextView = null;
      target.colorView = null;
    }
  }
}
