/*
 * Creates a ReminderHelper with its no-argument constructor and fills its fields through the
 * members injector. Each get call returns a new instance.
 */
package com.brivivel.android.app.providers;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ReminderHelper_Factory implements Factory<ReminderHelper> {
  private final MembersInjector<ReminderHelper> membersInjector;

  /**
   * The injector is only checked by the assert when assertions are enabled.
   */
  public ReminderHelper_Factory(MembersInjector<ReminderHelper> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ReminderHelper get() {
    ReminderHelper instance = new ReminderHelper();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ReminderHelper> create(MembersInjector<ReminderHelper> membersInjector) {
    return new ReminderHelper_Factory(membersInjector);
  }
}
