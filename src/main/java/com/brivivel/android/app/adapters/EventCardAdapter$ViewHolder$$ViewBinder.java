/*
 * Fills the view fields of an event card holder and clears them again on unbind. The text and icon
 * fields go through a checked cast, while the three badge image views are stored as plain views
 * straight from findRequiredView. Each lookup fails if its id is missing from the row.
 */
package com.brivivel.android.app.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.android.app.R;

/**
 * Binds one event card row's views.
 */
public class EventCardAdapter$ViewHolder$$ViewBinder<T extends EventCardAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.location, "field 'location'");
    target.location = finder.castView(view, R.id.location, "field 'location'");
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    // These three fields take the looked-up View directly, with no cast step.
    target.checkinedImageView = finder.findRequiredView(source, R.id.checkined_image_view, "field 'checkinedImageView'");
    target.unlockedImageView = finder.findRequiredView(source, R.id.unlocked_image_view, "field 'unlockedImageView'");
    target.eventbriteImageView = finder.findRequiredView(source, R.id.eventbrite_image_view, "field 'eventbriteImageView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound holder until unbind; nulling target afterwards makes a repeated unbind throw
   * rather than clear the fields twice.
   */
  protected static class InnerUnbinder<T extends EventCardAdapter.ViewHolder> implements Unbinder {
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
     * Clears all seven fields that bind sets, so any newly bound field needs a line here too.
     */
    protected void unbindFields(T target) {
      target.name = null;
      target.date = null;
      target.location = null;
      target.icon = null;
      target.checkinedImageView = null;
      target.unlockedImageView = null;
      target.eventbriteImageView = null;
    }
  }
}
