/*
 * Supplies GuideActionFabController instances to Dagger. The controller has only a no-argument
 * constructor, so each get() builds a new controller and then fills its fields through the members
 * injector.
 */
package com.brivivel.android.app.widget.controller;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class GuideActionFabController_Factory implements Factory<GuideActionFabController> {
  private final MembersInjector<GuideActionFabController> membersInjector;

  public GuideActionFabController_Factory(MembersInjector<GuideActionFabController> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public GuideActionFabController get() {  
    GuideActionFabController instance = new GuideActionFabController();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GuideActionFabController> create(MembersInjector<GuideActionFabController> membersInjector) {  
    return new GuideActionFabController_Factory(membersInjector);
  }
}
