/*
 * Butter Knife binder for ProfileTagsFragment. bind finds the location and bio text views, the tag
 * flow layout and the address row in the source, casts each to its field type and stores it on the
 * target. It returns an unbinder that releases those references and can be used only once.
 */
package com.brivivel.android.app.fragments.profiles;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.android.app.R;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Binds the four tags-page views from the given source; a missing id fails in finder.findRequiredView with the
 * field name.
 */
public class ProfileTagsFragment$$ViewBinder<T extends com.brivivel.android.app.fragments.profiles.ProfileTagsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // If any required view is missing, bind throws and this unbinder is never returned, even
    // though fields assigned before the failure stay set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.location_text_view, "field 'mLocationTextView'");
    target.mLocationTextView = finder.castView(view, R.id.location_text_view, "field 'mLocationTextView'");
    view = finder.findRequiredView(source, R.id.bio_text_view, "field 'mBioTextView'");
    target.mBioTextView = finder.castView(view, R.id.bio_text_view, "field 'mBioTextView'");
    view = finder.findRequiredView(source, R.id.tags_layout, "field 'mTagsLayout'");
    target.mTagsLayout = finder.castView(view, R.id.tags_layout, "field 'mTagsLayout'");
    view = finder.findRequiredView(source, R.id.address_layout, "field 'mAddressLayout'");
    target.mAddressLayout = finder.castView(view, R.id.address_layout, "field 'mAddressLayout'");
    return unbinder;
  }

  /**
   * Hook for subclass binders to return an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.brivivel.android.app.fragments.profiles.ProfileTagsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, which makes unbind single-use.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Drops every view reference so the fragment holds nothing from the destroyed view tree.
     */
    protected void clearFields(T target) {
      target.mLocationTextView = null;
      target.mBioTextView = null;
      target.mTagsLayout = null;
      target.mAddressLayout = null;
    }
  }
}
