/*
 * Action1 tied to one DevicesManageFragment. It casts each emitted item to a ProfileSession and
 * hands it to the fragment's handleSession; any other item type throws ClassCastException.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.profile.ProfileSession;

import rx.functions.Action1;

final class ProfileSessionAction
    implements Action1 {
  private final DevicesManageFragment fragment;

  private ProfileSessionAction(DevicesManageFragment fragment) {  
    this.fragment = fragment;
  }

  public static Action1 create(DevicesManageFragment fragment) {  
    return new ProfileSessionAction(fragment);
  }

  @Override
  public void call(java.lang.Object v) {  
    fragment.handleSession((ProfileSession) v);
  }
}
