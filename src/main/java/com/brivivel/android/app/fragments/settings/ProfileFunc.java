/*
 * Shared stateless Func1 that casts its input to a Profile and returns
 * DevicesManageFragment.fetchSessions for that profile.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Func1;

final class ProfileFunc
    implements Func1 {
  private static final ProfileFunc instance = new ProfileFunc();

  private ProfileFunc() {  
  }

  public static Func1 getInstance() {  
    return instance;
  }

  @Override
  public Object call(java.lang.Object v) {  
    return DevicesManageFragment.fetchSessions((Profile) v);
  }
}
