/*
 * Fills the view fields of a chat message holder from its row and clears them again later. bind
 * looks up each required view by id, casts it to the field's type, and also stores the avatar
 * pixel size read from resources. The returned unbinder nulls the six view fields once and refuses
 * a second call.
 */
package com.brivivel.android.app.adapters;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.android.app.R;

/**
 * Binds one chat message row's views and the avatar size.
 */
public class ChatAdapter$MessageViewHolder$$ViewBinder<T extends ChatAdapter.MessageViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the field when the id is missing from the row,
    // and castView fails when the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.message_layout, "field 'messageLayout'");
    target.messageLayout = finder.castView(view, R.id.message_layout, "field 'messageLayout'");
    view = finder.findRequiredView(source, R.id.tail_image_view, "field 'tailImageView'");
    target.tailImageView = finder.castView(view, R.id.tail_image_view, "field 'tailImageView'");
    view = finder.findRequiredView(source, R.id.warning_view, "field 'warningView'");
    // warningView is a plain View, so it is stored without a cast.
    target.warningView = view;
    Context context = finder.getContext(source);
    // dSize is a number, not a view, so unbindFields leaves it as it is.
    target.dSize = context.getResources().getDimensionPixelSize(R.dimen.widget_avatar_size);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChatAdapter.MessageViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.icon = null;
      target.message = null;
      target.time = null;
      target.messageLayout = null;
      target.tailImageView = null;
      target.warningView = null;
    }
  }
}
