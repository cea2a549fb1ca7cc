/*
 * Factory for PersonalScheduleAdapter: get pulls a Context and a SessionReminderController from
 * their providers, constructs a new adapter, then runs member injection on it before returning.
 * Each get call yields a fresh adapter, and injected members are set only after the constructor
 * has finished, so the constructor cannot rely on them. create is a static shortcut to the
 * constructor.
 */
package com.brivivel.android.app.adapters.guide.schedule;

import android.content.Context;

import com.brivivel.android.app.widget.controller.SessionReminderController;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalScheduleAdapter_Factory implements Factory<PersonalScheduleAdapter> {
  private final MembersInjector<PersonalScheduleAdapter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<SessionReminderController> sessionReminderControllerProvider;

  public PersonalScheduleAdapter_Factory(
      MembersInjector<PersonalScheduleAdapter> membersInjector,
      Provider<Context> contextProvider,
      Provider<SessionReminderController> sessionReminderControllerProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider
    // surfaces only when get uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sessionReminderControllerProvider != null;
    this.sessionReminderControllerProvider = sessionReminderControllerProvider;
  }

  @Override
  public PersonalScheduleAdapter get() {
    PersonalScheduleAdapter instance = new PersonalScheduleAdapter(
        contextProvider.get(), sessionReminderControllerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PersonalScheduleAdapter> create(
      MembersInjector<PersonalScheduleAdapter> membersInjector,
      Provider<Context> contextProvider,
      Provider<SessionReminderController> sessionReminderControllerProvider) {
    return new PersonalScheduleAdapter_Factory(
        membersInjector, contextProvider, sessionReminderControllerProvider);
  }
}
