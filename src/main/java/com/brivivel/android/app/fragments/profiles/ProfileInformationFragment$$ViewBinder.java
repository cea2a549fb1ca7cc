/*
 * Butter Knife binder for ProfileInformationFragment. bind looks up each header view in the
 * source, casts it to the field's type and stores it on the target, then reads the avatar
 * dimension from resources. It returns an unbinder that later nulls the view fields; that unbinder
 * works once.
 */
package com.brivivel.android.app.fragments.profiles;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.android.app.R;

/**
 * Binds the five header views and the avatar size from the given source; a missing view id fails
 * in finder.findRequiredView with the field name in the message.
 */
public class ProfileInformationFragment$$ViewBinder<T extends com.brivivel.android.app.fragments.profiles.ProfileInformationFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups but is returned only if every required view is
    // found. A failed lookup throws out of bind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.photo_image_view, "field 'mPhotoImageView'");
    target.mPhotoImageView = finder.castView(view, R.id.photo_image_view, "field 'mPhotoImageView'");
    view = finder.findRequiredView(source, R.id.name_text_view, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.name_text_view, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.position_text_view, "field 'mPositionTextView'");
    target.mPositionTextView = finder.castView(view, R.id.position_text_view, "field 'mPositionTextView'");
    view = finder.findRequiredView(source, R.id.company_text_view, "field 'mCompanyTextView'");
    target.mCompanyTextView = finder.castView(view, R.id.company_text_view, "field 'mCompanyTextView'");
    view = finder.findRequiredView(source, R.id.message_text_view, "field 'mMessageTextView'");
    target.mMessageTextView = finder.castView(view, R.id.message_text_view, "field 'mMessageTextView'");
    // getDimensionPixelSize converts the dimension resource to a whole pixel count for the current
    // display density.
    target.mAvatarSize = finder.getContext(source).getResources().getDimensionPixelSize(R.dimen.header_avatar_size);
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can supply an InnerUnbinder that clears additional
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.brivivel.android.app.fragments.profiles.ProfileInformationFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: null means the bindings were already cleared, so a
      // second unbind throws instead of repeating silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Only the view references are released; mAvatarSize is a plain int and keeps its value.
     */
    protected void clearFields(T target) {
      target.mPhotoImageView = null;
      target.mNameTextView = null;
      target.mPositionTextView = null;
      target.mCompanyTextView = null;
      target.mMessageTextView = null;
    }
  }
}
