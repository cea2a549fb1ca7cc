/*
 * Builds a ReactivePersistenceEngine with its no-argument constructor and fills its fields through
 * the members injector before returning it. Each get call creates a new instance.
 */
package com.brivivel.android.app.providers;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ReactivePersistenceEngine_Factory implements Factory<ReactivePersistenceEngine> {
  private final MembersInjector<ReactivePersistenceEngine> membersInjector;

  public ReactivePersistenceEngine_Factory(MembersInjector<ReactivePersistenceEngine> membersInjector) {
    // The assert only runs when assertions are enabled; otherwise a null injector fails later, in
    // get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ReactivePersistenceEngine get() {
    ReactivePersistenceEngine instance = new ReactivePersistenceEngine();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ReactivePersistenceEngine> create(MembersInjector<ReactivePersistenceEngine> membersInjector) {
    return new ReactivePersistenceEngine_Factory(membersInjector);
  }
}
