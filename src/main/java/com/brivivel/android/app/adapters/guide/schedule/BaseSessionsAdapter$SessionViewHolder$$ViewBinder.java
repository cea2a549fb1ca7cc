/*
 * Looks up a session row's views and stores them on the holder, returning an unbinder that clears
 * every one of those fields. Title, description, favourite button and tracks must exist in the
 * layout. Start time, end time and the now marker are looked up optionally and may be left null.
 */
package com.brivivel.android.app.adapters.guide.schedule;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.android.app.R;

/**
 * Binds a session row's views; the time and now views are optional, as not every row layout has
 * them.
 */
public class BaseSessionsAdapter$SessionViewHolder$$ViewBinder<T extends BaseSessionsAdapter.SessionViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Required lookups fail with the field description when the layout lacks the view.
    view = finder.findRequiredView(source, R.id.session_title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.session_title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.session_description, "field 'descriptionTextView'");
    target.descriptionTextView = finder.castView(view, R.id.session_description, "field 'descriptionTextView'");
    // When the layout has no such view the lookup returns null and the field stays null, so code
    // using startTimeView, endTimeView or mSessionNowView has to check for null.
    view = finder.findOptionalView(source, R.id.session_start_time, null);
    target.startTimeView = finder.castView(view, R.id.session_start_time, "field 'startTimeView'");
    view = finder.findOptionalView(source, R.id.session_end_time, null);
    target.endTimeView = finder.castView(view, R.id.session_end_time, "field 'endTimeView'");
    view = finder.findRequiredView(source, R.id.session_favorite, "field 'favoriteButton'");
    target.favoriteButton = finder.castView(view, R.id.session_favorite, "field 'favoriteButton'");
    view = finder.findOptionalView(source, R.id.session_now, null);
    target.mSessionNowView = finder.castView(view, R.id.session_now, "field 'mSessionNowView'");
    view = finder.findRequiredView(source, R.id.session_tracks, "field 'tracksView'");
    target.tracksView = finder.castView(view, R.id.session_tracks, "field 'tracksView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BaseSessionsAdapter.SessionViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws; target is cleared so the unbinder no longer holds the holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Clears all seven fields, the optional ones included.
     */
    protected void unbindFields(T target) {
      target.titleTextView = null;
      target.descriptionTextView = null;
      target.startTimeView = null;
      target.endTimeView = null;
      target.favoriteButton = null;
      target.mSessionNowView = null;
      target.tracksView = null;
    }
  }
}
