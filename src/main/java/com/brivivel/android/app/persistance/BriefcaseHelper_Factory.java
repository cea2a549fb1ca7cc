/*
 * Builds a BriefcaseHelper by pulling its preferences, ObjectMapper and SocialProvider from the
 * three held providers. The static create method wraps the constructor, and get() is where the
 * dependencies are actually resolved.
 */
package com.brivivel.android.app.persistance;

import android.content.SharedPreferences;

import com.brivivel.android.app.providers.SocialProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BriefcaseHelper_Factory implements Factory<BriefcaseHelper> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<ObjectMapper> mapperProvider;
  private final Provider<SocialProvider> socialProvider;

  public BriefcaseHelper_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<SocialProvider> socialProvider) {
    // These checks only run when Java assertions are enabled; otherwise a null provider fails
    // later, inside get().
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert socialProvider != null;
    this.socialProvider = socialProvider;
  }

  @Override public BriefcaseHelper get() {
    // Every call asks each provider again and builds a new helper; any single shared instance has
    // to come from the caller's own scoping.
    return new BriefcaseHelper(sharedPreferencesProvider.get(), mapperProvider.get(), socialProvider.get());
  }

  public static Factory<BriefcaseHelper> create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<ObjectMapper> mapperProvider, Provider<SocialProvider> socialProvider) {
    return new BriefcaseHelper_Factory(sharedPreferencesProvider, mapperProvider, socialProvider);
  }
}
