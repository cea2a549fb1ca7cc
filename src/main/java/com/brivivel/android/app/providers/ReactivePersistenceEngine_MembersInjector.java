/*
 * Fills the dependency fields of a ReactivePersistenceEngine from four providers: the default and
 * application SharedPreferences, the ObjectMapper, and the write Handler. The providers are
 * checked with asserts and stored when the injector is built. Each injectMembers call asks every
 * provider again, so an instance gets whatever the providers return at that moment. The engine
 * needs all four fields set before update, getCached or getPrefs are used.
 */
package com.brivivel.android.app.providers;

import android.content.SharedPreferences;
import android.os.Handler;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReactivePersistenceEngine_MembersInjector implements MembersInjector<ReactivePersistenceEngine> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;
  /**
   * Separate from mSharedPreferencesProvider and supplies the store used for items registered with
   * useApplicationPrefs.
   */
  private final Provider<SharedPreferences> mApplicationSharedPreferencesProvider;
  private final Provider<ObjectMapper> mMapperProvider;
  private final Provider<Handler> writeHandlerProvider;

  public ReactivePersistenceEngine_MembersInjector(Provider<SharedPreferences> mSharedPreferencesProvider, Provider<SharedPreferences> mApplicationSharedPreferencesProvider, Provider<ObjectMapper> mMapperProvider, Provider<Handler> writeHandlerProvider) {
    assert mSharedPreferencesProvider != null;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    assert mApplicationSharedPreferencesProvider != null;
    this.mApplicationSharedPreferencesProvider = mApplicationSharedPreferencesProvider;
    assert mMapperProvider != null;
    this.mMapperProvider = mMapperProvider;
    assert writeHandlerProvider != null;
    this.writeHandlerProvider = writeHandlerProvider;
  }

  @Override
  public void injectMembers(ReactivePersistenceEngine instance) {
    // A null instance fails here with a clear message instead of on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned directly, which works because they are protected and this class is in
    // the same package.
    instance.sharedPreferences = mSharedPreferencesProvider.get();
    instance.applicationSharedPreferences = mApplicationSharedPreferencesProvider.get();
    instance.mapper = mMapperProvider.get();
    instance.writeHandler = writeHandlerProvider.get();
  }

  public static MembersInjector<ReactivePersistenceEngine> create(Provider<SharedPreferences> mSharedPreferencesProvider, Provider<SharedPreferences> mApplicationSharedPreferencesProvider, Provider<ObjectMapper> mMapperProvider, Provider<Handler> writeHandlerProvider) {
    return new ReactivePersistenceEngine_MembersInjector(mSharedPreferencesProvider, mApplicationSharedPreferencesProvider, mMapperProvider, writeHandlerProvider);
  }
}
