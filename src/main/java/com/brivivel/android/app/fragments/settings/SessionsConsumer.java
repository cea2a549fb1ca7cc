/*
 * Action1 that holds one DevicesManageFragment.ProfileSessionsAdapter. Each emitted value is cast
 * to a List and passed, together with that adapter, to the static
 * DevicesManageFragment.updateSessions.
 */
package com.brivivel.android.app.fragments.settings;

import java.util.List;

import rx.functions.Action1;

final class SessionsConsumer
    implements Action1 {
  private final DevicesManageFragment.ProfileSessionsAdapter adapter;

  private SessionsConsumer(DevicesManageFragment.ProfileSessionsAdapter adapter) {  
    this.adapter = adapter;
  }

  public static Action1 create(DevicesManageFragment.ProfileSessionsAdapter adapter) {  
    return new SessionsConsumer(adapter);
  }

  @Override
  public void call(java.lang.Object x) {  
    DevicesManageFragment.updateSessions(adapter, (List) x);
  }
}
