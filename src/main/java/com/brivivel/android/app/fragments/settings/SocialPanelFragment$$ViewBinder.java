/*
 * Finds the buttons layout and five social switches in the fragment's view, stores the layout and
 * a list of the switches on the target, and returns an unbinder that sets both fields back to null
 * exactly once.
 */
package com.brivivel.android.app.fragments.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.SocialSwitch;

/**
 * Binds the social panel's layout and its switches, in the order of SocialNetwork after brivivel.
 */
public class SocialPanelFragment$$ViewBinder<T extends SocialPanelFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.social_buttons_layout, "field 'mButtonsLayout'");
    target.mButtonsLayout = finder.castView(view, R.id.social_buttons_layout, "field 'mButtonsLayout'");
    // The list keeps the argument order (twitter, facebook, google, linkedin, then chatter), so
    // each position in mSocialSwitches maps to one of these ids; a missing id makes the whole bind
    // fail.
    target.mSocialSwitches = Utils.listOf(
        finder.<SocialSwitch>findRequiredView(source, R.id.social_twitter, "field 'mSocialSwitches'"),
        finder.<SocialSwitch>findRequiredView(source, R.id.social_facebook, "field 'mSocialSwitches'"),
        finder.<SocialSwitch>findRequiredView(source, R.id.social_google, "field 'mSocialSwitches'"),
        finder.<SocialSwitch>findRequiredView(source, R.id.social_linkedin, "field 'mSocialSwitches'"),
        finder.<SocialSwitch>findRequiredView(source, R.id.social_chatter, "field 'mSocialSwitches'"));
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SocialPanelFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one sets target to null after clearing the
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Only the fragment's references are dropped; the views themselves are left as they are.
     */
    protected void unbindFields(T target) {
      target.mButtonsLayout = null;
      target.mSocialSwitches = null;
    }
  }
}
