/*
 * Builds a ReactiveDataFacade for Dagger. get() calls the constructor with one value from each of
 * the four constructor providers, then runs the members injector to fill the remaining fields.
 * Because injection follows construction, the constructor can rely only on its own arguments.
 */
package com.brivivel.android.app.providers;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReactiveDataFacade_Factory implements Factory<ReactiveDataFacade> {
  private final MembersInjector<ReactiveDataFacade> membersInjector;

  private final Provider<SocialProvider> socialProvider;

  private final Provider<HoustonProvider> houstonProvider;

  private final Provider<ObjectMapper> mapperProvider;

  private final Provider<ReactivePersistenceEngine> reactivePersistenceEngineProvider;

  public ReactiveDataFacade_Factory(
      MembersInjector<ReactiveDataFacade> membersInjector,
      Provider<SocialProvider> socialProvider,
      Provider<HoustonProvider> houstonProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<ReactivePersistenceEngine> reactivePersistenceEngineProvider) {
    // These null checks take effect only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert socialProvider != null;
    this.socialProvider = socialProvider;
    assert houstonProvider != null;
    this.houstonProvider = houstonProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert reactivePersistenceEngineProvider != null;
    this.reactivePersistenceEngineProvider = reactivePersistenceEngineProvider;
  }

  @Override
  public ReactiveDataFacade get() {
    // Each get() call builds and injects a new instance, and this class keeps no reference to it.
    ReactiveDataFacade instance = new ReactiveDataFacade(
        socialProvider.get(),
        houstonProvider.get(),
        mapperProvider.get(),
        reactivePersistenceEngineProvider.get());
    // Must run after construction, since the injected preferences and datasets are not constructor
    // arguments.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ReactiveDataFacade> create(
      MembersInjector<ReactiveDataFacade> membersInjector,
      Provider<SocialProvider> socialProvider,
      Provider<HoustonProvider> houstonProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<ReactivePersistenceEngine> reactivePersistenceEngineProvider) {
    // The arguments go to the constructor in the same order.
    return new ReactiveDataFacade_Factory(
        membersInjector,
        socialProvider,
        houstonProvider,
        mapperProvider,
        reactivePersistenceEngineProvider);
  }
}
