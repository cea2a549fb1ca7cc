/*
 * Binds the view fields of a ContentViewHolder from a source view through a ButterKnife Finder and
 * returns an Unbinder that clears them. Views looked up with findRequiredView make binding fail
 * with a message naming the field when the id is missing. The like, reply and more buttons are
 * optional and may stay null. The returned unbinder can be used once; a second unbind throws.
 */
package com.brivivel.android.app.adapters.timeline;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.android.app.R;

public class ContentViewHolder$$ViewBinder<T extends ContentViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.name_text_view, "field 'badgeName'");
    target.badgeName = finder.castView(view, R.id.name_text_view, "field 'badgeName'");
    view = finder.findRequiredView(source, R.id.position_text_view, "field 'badgePosition'");
    target.badgePosition = finder.castView(view, R.id.position_text_view, "field 'badgePosition'");
    view = finder.findRequiredView(source, R.id.company_text_view, "field 'badgeCompany'");
    target.badgeCompany = finder.castView(view, R.id.company_text_view, "field 'badgeCompany'");
    view = finder.findRequiredView(source, R.id.time_text_view, "field 'time'");
    target.time = finder.castView(view, R.id.time_text_view, "field 'time'");
    view = finder.findRequiredView(source, R.id.badge_icon, "field 'badgeIcon'");
    target.badgeIcon = finder.castView(view, R.id.badge_icon, "field 'badgeIcon'");
    // If the layout has no likeButton, the field stays null; ContentViewHolder checks all three
    // optional buttons before wiring any action.
    view = finder.findOptionalView(source, R.id.likeButton, null);
    target.likeButton = finder.castView(view, R.id.likeButton, "field 'likeButton'");
    view = finder.findOptionalView(source, R.id.replyButton, null);
    target.replyButton = finder.castView(view, R.id.replyButton, "field 'replyButton'");
    view = finder.findOptionalView(source, R.id.moreButton, null);
    // moreButton is typed as a plain View, so no cast is needed.
    target.moreButton = view;
    view = finder.findRequiredView(source, R.id.badge_layout, "field 'badgeLayout'");
    target.badgeLayout = view;
    // The margin_small dimension is read in pixels at bind time; it is a primitive and is not
    // reset by unbindFields.
    target.buttonDrawablePadding = finder.getContext(source).getResources().getDimensionPixelSize(R.dimen.margin_small);
    return unbinder;
  }

  /**
   * Kept as an overridable hook so a subclass binder can return its own InnerUnbinder that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ContentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeat call throws rather than silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      // Dropping the reference releases the holder and marks the bindings as cleared for the check
      // above.
      target = null;
    }

    protected void unbindFields(T target) {
      target.badgeName = null;
      target.badgePosition = null;
      target.badgeCompany = null;
      target.time = null;
      target.badgeIcon = null;
      target.likeButton = null;
      target.replyButton = null;
      target.moreButton = null;
      target.badgeLayout = null;
    }
  }
}
