/*
 * Dagger members injector for BaseDetailsFragment: injectMembers first runs the BaseAppFragment
 * injector on the instance, then sets the houstonProvider and reminderController fields, calling
 * get() on each provider once per injection.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.widget.controller.SessionReminderController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills BaseDetailsFragment's injected fields after BaseAppFragment's members.
 */
public final class BaseDetailsFragment_MembersInjector implements MembersInjector<BaseDetailsFragment> {
  private final MembersInjector<BaseAppFragment> supertypeInjector;
  private final Provider<HoustonProvider> houstonProvider;
  private final Provider<SessionReminderController> reminderControllerProvider;

  public BaseDetailsFragment_MembersInjector(MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<HoustonProvider> houstonProvider, Provider<SessionReminderController> reminderControllerProvider) {
    // The supertype injector is checked only when assertions are enabled, and the two providers
    // are stored as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    this.houstonProvider = houstonProvider;
    this.reminderControllerProvider = reminderControllerProvider;
  }

  @Override
  public void injectMembers(BaseDetailsFragment instance) {
    // A null fragment fails here, before any injector or provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are filled first, so the base fragment's injected fields are in place
    // before this class's two fields are set.
    supertypeInjector.injectMembers(instance);
    instance.houstonProvider = houstonProvider.get();
    instance.reminderController = reminderControllerProvider.get();
  }

  public static MembersInjector<BaseDetailsFragment> create(MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<HoustonProvider> houstonProvider, Provider<SessionReminderController> reminderControllerProvider) {
    return new BaseDetailsFragment_MembersInjector(supertypeInjector, houstonProvider, reminderControllerProvider);
  }
}
