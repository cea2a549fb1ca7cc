/*
 * Looks up each of the event card's views by id in the source and stores it in the matching
 * fragment field. The returned InnerUnbinder later nulls those same fields. Subclasses can supply
 * their own unbinder through createUnbinder and extend unbindFields to cover more fields.
 */
package com.brivivel.android.app.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.android.app.R;

/**
 * Binds the card's views; a missing view fails at bind time with the named field in the message.
 */
public class EventCardFragment$$ViewBinder<T extends EventCardFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is missing from the layout, and castView throws when the
    // view does not fit the field's type. In either case the message names the field, which is
    // what the third argument is for.
    view = finder.findRequiredView(source, R.id.venue, "field 'venue'");
    target.venue = finder.castView(view, R.id.venue, "field 'venue'");
    view = finder.findRequiredView(source, R.id.location, "field 'location'");
    target.location = finder.castView(view, R.id.location, "field 'location'");
    view = finder.findRequiredView(source, R.id.map_view, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map_view, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = finder.castView(view, R.id.description, "field 'description'");
    view = finder.findRequiredView(source, R.id.header_view, "field 'mHeaderView'");
    target.mHeaderView = finder.castView(view, R.id.header_view, "field 'mHeaderView'");
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'mProgressLayout'");
    target.mProgressLayout = finder.castView(view, R.id.progress_layout, "field 'mProgressLayout'");
    view = finder.findRequiredView(source, R.id.check_in_button, "field 'mCheckInButton'");
    target.mCheckInButton = finder.castView(view, R.id.check_in_button, "field 'mCheckInButton'");
    view = finder.findRequiredView(source, R.id.buy_tickets_button, "field 'mBuyTicketsButton'");
    target.mBuyTicketsButton = finder.castView(view, R.id.buy_tickets_button, "field 'mBuyTicketsButton'");
    return unbinder;
  }

  /**
   * A hook for a subclass to return an InnerUnbinder that also clears the subclass's own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EventCardFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is held only until the first unbind, so a second call fails loudly instead of
      // clearing a fragment that is already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * This must list every field that bind sets. A field left out here keeps its view after
     * unbind.
     */
    protected void unbindFields(T target) {
      target.venue = null;
      target.location = null;
      target.mapView = null;
      target.description = null;
      target.mHeaderView = null;
      target.mProgressLayout = null;
      target.mCheckInButton = null;
      target.mBuyTicketsButton = null;
    }
  }
}
