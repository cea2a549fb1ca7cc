/*
 * Connects PostDetailsFragment fields to views in its inflated layout, and loads its themed
 * drawable, color list and pixel dimension, all in one bind call. Views from the main layout are
 * looked up as required, so a missing one makes the lookup throw. The header views are optional
 * and stay null when no header was inflated. Clicks on the send button and text changes in the
 * comment field are routed back into the fragment. The returned InnerUnbinder keeps those two
 * views so unbind can detach their listeners and null every view field; unbinding twice throws
 * because the first call clears the target.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.AvatarsCirclesView;

public class PostDetailsFragment$$ViewBinder<T extends PostDetailsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so that the views which get listeners can be recorded on it as they are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mListView = finder.castView(finder.findRequiredView(source, R.id.list, "field 'mListView'"), R.id.list, "field 'mListView'");
    target.emptyView = finder.findRequiredView(source, R.id.empty, "field 'emptyView'");
    target.mProgressBar = finder.findRequiredView(source, R.id.progress, "field 'mProgressBar'");
    View view;
    // One lookup serves both the field and the click listener, and its description names both, so
    // a missing view reports everything that needed it.
    view = finder.findRequiredView(source, R.id.sendButton, "field 'sendButton' and method 'comment'");
    target.sendButton = finder.castView(view, R.id.sendButton, "field 'sendButton'");
    unbinder.sendButtonView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession, so
    // one tap reaches comment() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.comment();
      }
    });
    view = finder.findRequiredView(source, R.id.messageEditText, "field 'commentEditText' and method 'onTextChanged'");
    target.commentEditText = finder.castView(view, R.id.messageEditText, "field 'commentEditText'");
    unbinder.commentTextView = view;
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    target.mAddCommentView = finder.castView(finder.findRequiredView(source, R.id.add_comment_layout, "field 'mAddCommentView'"), R.id.add_comment_layout, "field 'mAddCommentView'");
    // findOptionalView yields null when the id is not in the hierarchy, as for every header view
    // when the post has an image, and that null passes through the cast into the field.
    target.mPostTimeTextView = finder.castView(finder.findOptionalView(source, R.id.post_time_text_view, null), R.id.post_time_text_view, "field 'mPostTimeTextView'");
    target.messageTextView = finder.castView(finder.findOptionalView(source, R.id.message_text_view, null), R.id.message_text_view, "field 'messageTextView'");
    target.likesLinearLayout = finder.castView(finder.findOptionalView(source, R.id.likeBadgesLayout, null), R.id.likeBadgesLayout, "field 'likesLinearLayout'");
    target.likeButton = finder.castView(finder.findOptionalView(source, R.id.likeButton, null), R.id.likeButton, "field 'likeButton'");
    target.badgeLayout = finder.findOptionalView(source, R.id.badge_layout, null);
    target.badgeIconImageView = finder.castView(finder.findOptionalView(source, R.id.photo_image_view, null), R.id.photo_image_view, "field 'badgeIconImageView'");
    target.mBadgeBookmarksButton = finder.findOptionalView(source, R.id.bookmark_button, null);
    target.mCommentsCount = finder.castView(finder.findOptionalView(source, R.id.comments_count, null), R.id.comments_count, "field 'mCommentsCount'");
    target.badgeNameTextView = finder.castView(finder.findOptionalView(source, R.id.name_text_view, null), R.id.name_text_view, "field 'badgeNameTextView'");
    target.badgeCompanyTextView = finder.castView(finder.findOptionalView(source, R.id.company_text_view, null), R.id.company_text_view, "field 'badgeCompanyTextView'");
    target.badgePositionTextView = finder.castView(finder.findOptionalView(source, R.id.position_text_view, null), R.id.position_text_view, "field 'badgePositionTextView'");
    // Resources are resolved through the source's context and theme, so the color list and
    // drawable follow the current theme.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.sendDrawable = Utils.getDrawable(res, theme, R.drawable.ic_send);
    target.mSendButtonColorList = Utils.getColorStateList(res, theme, R.color.color_list_chat_send_button);
    target.buttonDrawablePadding = res.getDimensionPixelSize(R.dimen.margin_small);
    return unbinder;
  }

  /**
   * Factory hook that lets a subclass binder supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind. It also keeps the two views whose listeners capture that
   * target, so they can be detached.
   */
  protected static class InnerUnbinder<T extends PostDetailsFragment> implements Unbinder {
    private T target;

    View sendButtonView;

    View commentTextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails instead of touching cleared
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Nulls every bound view field so the fragment keeps no references to the old view hierarchy.
     * The drawable, color and dimension fields are left as they are.
     */
    protected void clearViews(T target) {
      target.mListView = null;
      target.emptyView = null;
      target.mProgressBar = null;
      // Removing the click listener drops the anonymous listener's reference to the target.
      sendButtonView.setOnClickListener(null);
      target.sendButton = null;
      ((TextView) commentTextView).addTextChangedListener(null);
      target.commentEditText = null;
      target.mAddCommentView = null;
      target.mPostTimeTextView = null;
      target.messageTextView = null;
      target.likesLinearLayout = null;
      target.likeButton = null;
      target.badgeLayout = null;
      target.badgeIconImageView = null;
      target.mBadgeBookmarksButton = null;
      target.mCommentsCount = null;
      target.badgeNameTextView = null;
      target.badgeCompanyTextView = null;
      target.badgePositionTextView = null;
    }
  }
}
