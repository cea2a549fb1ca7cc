/*
 * Looks up every view that ProfileContactsFragment marks with @BindView or @BindViews and stores
 * each one in the matching fragment field. It returns an Unbinder that later nulls those same
 * fields. bind can only run once the layout exists, because every lookup is required: if an id is
 * missing, Finder throws, and the quoted field description appears in the message. The returned
 * InnerUnbinder keeps the fragment until unbind is called, and unbind may be called only once.
 */
package com.brivivel.android.app.fragments.profiles;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.brivivel.android.app.R;

public class ProfileContactsFragment$$ViewBinder<T extends ProfileContactsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from the overridable createUnbinder, so a subclass can supply its own
    // InnerUnbinder that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.social_panel_container, "field 'mFlowLayout'");
    // castView converts the found View to the field's declared type, so a layout whose view at
    // this id has another class fails here rather than at first use.
    target.mFlowLayout = finder.castView(view, R.id.social_panel_container, "field 'mFlowLayout'");
    view = finder.findRequiredView(source, R.id.facebook_button, "field 'mFacebookButton'");
    target.mFacebookButton = finder.castView(view, R.id.facebook_button, "field 'mFacebookButton'");
    view = finder.findRequiredView(source, R.id.twitter_button, "field 'mTwitterButton'");
    target.mTwitterButton = finder.castView(view, R.id.twitter_button, "field 'mTwitterButton'");
    view = finder.findRequiredView(source, R.id.linked_in_button, "field 'mLinkedInButton'");
    target.mLinkedInButton = finder.castView(view, R.id.linked_in_button, "field 'mLinkedInButton'");
    view = finder.findRequiredView(source, R.id.google_plus_button, "field 'mGooglePlusButton'");
    target.mGooglePlusButton = finder.castView(view, R.id.google_plus_button, "field 'mGooglePlusButton'");
    view = finder.findRequiredView(source, R.id.phone_button, "field 'mPhoneButton'");
    target.mPhoneButton = finder.castView(view, R.id.phone_button, "field 'mPhoneButton'");
    view = finder.findRequiredView(source, R.id.email_button, "field 'mEmailButton'");
    target.mEmailButton = finder.castView(view, R.id.email_button, "field 'mEmailButton'");
    view = finder.findRequiredView(source, R.id.website_button, "field 'mWebsiteButton'");
    target.mWebsiteButton = finder.castView(view, R.id.website_button, "field 'mWebsiteButton'");
    view = finder.findRequiredView(source, R.id.vcard_button, "field 'mVcardButton'");
    target.mVcardButton = finder.castView(view, R.id.vcard_button, "field 'mVcardButton'");
    // Each id is looked up again instead of reusing the views found above. The list has nine
    // entries in annotation order, and it includes the social panel container along with the eight
    // buttons.
    target.allButtons = Utils.listOf(
        (View) finder.findRequiredView(source, R.id.facebook_button, "field 'allButtons'"), 
        (View) finder.findRequiredView(source, R.id.twitter_button, "field 'allButtons'"), 
        (View) finder.findRequiredView(source, R.id.linked_in_button, "field 'allButtons'"), 
        (View) finder.findRequiredView(source, R.id.google_plus_button, "field 'allButtons'"), 
        (View) finder.findRequiredView(source, R.id.social_panel_container, "field 'allButtons'"), 
        (View) finder.findRequiredView(source, R.id.phone_button, "field 'allButtons'"), 
        (View) finder.findRequiredView(source, R.id.email_button, "field 'allButtons'"), 
        (View) finder.findRequiredView(source, R.id.website_button, "field 'allButtons'"), 
        (View) finder.findRequiredView(source, R.id.vcard_button, "field 'allButtons'"));
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProfileContactsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference lets the fragment be collected, and it makes the null check above
      // catch any later unbind.
      target = null;
    }

    /**
     * Nulls every field that bind set, so the views of a torn-down layout are no longer reachable
     * through the fragment.
     */
    protected void clearFields(T target) {
      target.mFlowLayout = null;
      target.mFacebookButton = null;
      target.mTwitterButton = null;
      target.mLinkedInButton = null;
      target.mGooglePlusButton = null;
      target.mPhoneButton = null;
      target.mEmailButton = null;
      target.mWebsiteButton = null;
      target.mVcardButton = null;
      target.allButtons = null;
    }
  }
}
