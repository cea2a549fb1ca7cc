/*
 * Binds AttendeeFragment's view fields to views looked up by id in the inflated layout, and
 * connects the fab and sign-up button to the fragment's click handlers. bind looks up every view
 * as required and casts it to its field type. It stores the two clickable views on an
 * InnerUnbinder, which it returns. Calling unbind on that unbinder later removes both click
 * listeners and nulls every bound field, and it may be called only once.
 */
package com.brivivel.android.app.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.ProgressLayout;
import com.brivivel.android.app.widget.SingleLetterSectionTitleIndicator;
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.github.clans.fab.FloatingActionButton;

import xyz.danoz.recyclerviewfastscroller.vertical.VerticalRecyclerViewFastScroller;

public class AttendeeFragment$$ViewBinder<T extends AttendeeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view given a click listener can be recorded on it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail, and the description string names the field and
    // method that needed it in the failure message.
    view = finder.findRequiredView(source, R.id.fab, "field 'mFab' and method 'onFavoritesClick'");
    target.mFab = (FloatingActionButton) finder.castView(view, R.id.fab, "field 'mFab'");
    unbinder.fabView = view;
    // The debouncing listener drops rapid repeated clicks before calling into the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoritesClick();
      }
    });
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'mProgressLayout'");
    target.mProgressLayout = (ProgressLayout) finder.castView(view, R.id.progress_layout, "field 'mProgressLayout'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_layout, "field 'mSwipeRefreshLayout'");
    // The field is declared as a plain View, so no cast is needed; the same holds for mDivider
    // below.
    view = finder.findRequiredView(source, R.id.empty_container, "field 'mEmtpyContainer'");
    target.mEmtpyContainer = view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.no_profiles_text_view, "field 'mNoProfilesTextView'");
    target.mNoProfilesTextView = (TextView) finder.castView(view, R.id.no_profiles_text_view, "field 'mNoProfilesTextView'");
    view = finder.findRequiredView(source, R.id.be_the_first_attendee_textview, "field 'mBeTheFirstAttendeeTextview'");
    target.mBeTheFirstAttendeeTextview = (TextView) finder.castView(view, R.id.be_the_first_attendee_textview, "field 'mBeTheFirstAttendeeTextview'");
    view = finder.findRequiredView(source, R.id.sign_up_container, "field 'mSignUpContainer'");
    target.mSignUpContainer = (LinearLayout) finder.castView(view, R.id.sign_up_container, "field 'mSignUpContainer'");
    view = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mDivider = view;
    view = finder.findRequiredView(source, R.id.fast_scroller, "field 'mFastScroller'");
    target.mFastScroller = (VerticalRecyclerViewFastScroller) finder.castView(view, R.id.fast_scroller, "field 'mFastScroller'");
    view = finder.findRequiredView(source, R.id.fast_scroller_section_title_indicator, "field 'mSectionIndicator'");
    target.mSectionIndicator = (SingleLetterSectionTitleIndicator) finder.castView(view, R.id.fast_scroller_section_title_indicator, "field 'mSectionIndicator'");
    view = finder.findRequiredView(source, R.id.sticky_header_layout, "field 'mStickyHeaderLayout'");
    target.mStickyHeaderLayout = (StickyHeaderLayout) finder.castView(view, R.id.sticky_header_layout, "field 'mStickyHeaderLayout'");
    // The sign-up button has no field on the fragment, so only its listener is attached and the
    // view is kept solely for unbinding.
    view = finder.findRequiredView(source, R.id.sign_up_button, "method 'onSignUpClick'");
    unbinder.signUpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpClick();
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a binder extending this one can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AttendeeFragment> implements Unbinder {
    /**
     * Nulled after the first unbind, so it doubles as the already-unbound flag.
     */
    private T target;

    /**
     * Kept so clearFields can detach the listener that calls onFavoritesClick.
     */
    View fabView;

    View signUpButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of silently clearing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * The listeners are removed because each anonymous listener holds the fragment, and a view
     * outliving the fragment would keep it reachable; it relies on bind having set both view
     * fields.
     */
    protected void clearFields(T target) {
      fabView.setOnClickListener(null);
      target.mFab = null;
      target.mProgressLayout = null;
      target.mSwipeRefreshLayout = null;
      target.mEmtpyContainer = null;
      target.mRecyclerView = null;
      target.mNoProfilesTextView = null;
      target.mBeTheFirstAttendeeTextview = null;
      target.mSignUpContainer = null;
      target.mDivider = null;
      target.mFastScroller = null;
      target.mSectionIndicator = null;
      target.mStickyHeaderLayout = null;
      signUpButtonView.setOnClickListener(null);
    }
  }
}
