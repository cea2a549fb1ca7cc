/*
 * Builds a PersistenceManager from two SharedPreferences providers. Each get() call resolves both
 * providers again and constructs a new manager.
 */
package com.brivivel.android.app.persistance;

import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PersistenceManager_Factory implements Factory<PersistenceManager> {
  /**
   * The two providers have the same type, so only their order tells them apart.
   */
  private final Provider<SharedPreferences> appPreferencesProvider;
  private final Provider<SharedPreferences> preferencesProvider;

  public PersistenceManager_Factory(Provider<SharedPreferences> appPreferencesProvider,
      Provider<SharedPreferences> preferencesProvider) {
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override public PersistenceManager get() {
    // The order must match the constructor: the ForApplication store first, the general store
    // second.
    return new PersistenceManager(appPreferencesProvider.get(), preferencesProvider.get());
  }

  public static Factory<PersistenceManager> create(Provider<SharedPreferences> appPreferencesProvider, Provider<SharedPreferences> preferencesProvider) {
    return new PersistenceManager_Factory(appPreferencesProvider, preferencesProvider);
  }
}
