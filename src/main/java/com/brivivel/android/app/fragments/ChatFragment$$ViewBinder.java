/*
 * Binds ChatFragment's views, listeners and resources when bind is called, and returns an unbinder
 * that undoes the bindings. bind looks up each required view by id and stores it in the fragment's
 * field. It attaches a focus listener and a text watcher to the message field and a debounced
 * click to the send button. It then loads a colour state list and the send drawable using the
 * source's theme. InnerUnbinder keeps the views that carry listeners, plus the watcher, so unbind
 * can detach them after the fragment's fields are cleared. unbind works only once.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.brivivel.android.app.R;

/**
 * Binds the chat screen's views, the send button's click, the message field's text and focus
 * changes, and the send button's icon and colours.
 */
public class ChatFragment$$ViewBinder<T extends ChatFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Built through an overridable method so a subclass binder can supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, using this description, when the layout has no view with the id.
    view = finder.findRequiredView(source, R.id.empty, "field 'mEmptyView'");
    target.mEmptyView = view;
    view = finder.findRequiredView(source, R.id.messageEditText, "field 'messageEditText', method 'onFocusChange', and method 'onTextChanged'");
    target.messageEditText = finder.castView(view, R.id.messageEditText, "field 'messageEditText'");
    // Kept in the unbinder so its listeners can still be removed after the fragment's field is
    // nulled.
    unbinder.messageEditTextView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // Only the has-focus flag reaches the fragment. The view argument is dropped.
        target.onFocusChange(p1);
      }
    });
    // Stored rather than passed inline, because removeTextChangedListener needs the same watcher
    // instance later.
    unbinder.messageEditTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only this callback is forwarded, with the current text. The before and after callbacks
        // do nothing.
        target.onTextChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    target.messageEditText.addTextChangedListener(unbinder.messageEditTextWatcher);
    view = finder.findRequiredView(source, R.id.sendButton, "field 'sendButton' and method 'send'");
    target.sendButton = finder.castView(view, R.id.sendButton, "field 'sendButton'");
    unbinder.sendButtonView = view;
    // A debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so a quick double tap calls send once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.send();
      }
    });
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeLayout'");
    target.mSwipeLayout = finder.castView(view, R.id.swipe_refresh, "field 'mSwipeLayout'");
    view = finder.findRequiredView(source, R.id.opponent_badge_layout, "field 'mOpponentBadgeLayout'");
    target.mOpponentBadgeLayout = finder.castView(view, R.id.opponent_badge_layout, "field 'mOpponentBadgeLayout'");
    view = finder.findRequiredView(source, R.id.opponent_position, "field 'mOpponentPositionTextView'");
    target.mOpponentPositionTextView = finder.castView(view, R.id.opponent_position, "field 'mOpponentPositionTextView'");
    view = finder.findRequiredView(source, R.id.opponent_name, "field 'mOpponentNameTextView'");
    target.mOpponentNameTextView = finder.castView(view, R.id.opponent_name, "field 'mOpponentNameTextView'");
    // Colour and drawable are resolved with the source's own theme, so theme-dependent values
    // match the screen.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.mSendButtonColorList = Utils.getColorStateList(res, theme, R.color.color_list_chat_send_button);
    target.sendDrawable = Utils.getDrawable(res, theme, R.drawable.ic_send);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChatFragment> implements Unbinder {
    private T target;

    View messageEditTextView;

    TextWatcher messageEditTextWatcher;

    View sendButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the target is nulled by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.mEmptyView = null;
      // The listeners are removed through the views stored here, since the fragment's fields are
      // being cleared in the same pass.
      messageEditTextView.setOnFocusChangeListener(null);
      ((android.widget.TextView) messageEditTextView).removeTextChangedListener(messageEditTextWatcher);
      messageEditTextWatcher = null;
      messageEditTextView = null;
      target.messageEditText = null;
      sendButtonView.setOnClickListener(null);
      sendButtonView = null;
      target.sendButton = null;
      target.mRecyclerView = null;
      target.mSwipeLayout = null;
      target.mOpponentBadgeLayout = null;
      target.mOpponentPositionTextView = null;
      target.mOpponentNameTextView = null;
    }
  }
}
