/*
 * Builds LocalTimelineManager for Dagger with its no-argument constructor, then fills its injected
 * fields through the members injector, so the instance is complete when get() returns.
 */
package com.brivivel.android.app.providers.timeline;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class LocalTimelineManager_Factory implements Factory<LocalTimelineManager> {
  private final MembersInjector<LocalTimelineManager> membersInjector;
  
  public LocalTimelineManager_Factory(MembersInjector<LocalTimelineManager> membersInjector) {  
    // This assert only runs when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public LocalTimelineManager get() {    
    LocalTimelineManager instance = new LocalTimelineManager();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LocalTimelineManager> create(MembersInjector<LocalTimelineManager> membersInjector) {    
    return new LocalTimelineManager_Factory(membersInjector);
  }
}
