/*
 * Fills the injectable fields of an already constructed HoustonProvider through Dagger's
 * MembersInjector interface. The eight providers are stored once when the injector is built, and
 * each injectMembers call takes one value from every provider and writes it into the matching
 * field. The static create method builds the injector from the same eight providers, in the same
 * order.
 */
package com.brivivel.android.app.providers;

import android.content.Context;

import com.brivivel.android.app.persistance.PersistenceManager;
import com.brivivel.android.app.rest.RestClient;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HoustonProvider_MembersInjector implements MembersInjector<HoustonProvider> {
  private final Provider<Context> contextProvider;

  /**
   * Both String providers have the same type, so only their position in the constructor decides
   * which value ends up in mApiKey and which in mEventId.
   */
  private final Provider<String> mApiKeyProvider;

  private final Provider<String> mEventIdProvider;

  private final Provider<ObjectMapper> mMapperProvider;

  private final Provider<RestClient> apiClientProvider;

  private final Provider<AccessManager> mAccessManagerProvider;

  private final Provider<PersistenceManager> preferencesProvider;

  private final Provider<AppMetadataHelper> mAppMetadataHelperProvider;

  public HoustonProvider_MembersInjector(
      Provider<Context> contextProvider,
      Provider<String> mApiKeyProvider,
      Provider<String> mEventIdProvider,
      Provider<ObjectMapper> mMapperProvider,
      Provider<RestClient> apiClientProvider,
      Provider<AccessManager> mAccessManagerProvider,
      Provider<PersistenceManager> preferencesProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider) {
    // These null checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored as is and fails later with a NullPointerException inside injectMembers.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert mApiKeyProvider != null;
    this.mApiKeyProvider = mApiKeyProvider;
    assert mEventIdProvider != null;
    this.mEventIdProvider = mEventIdProvider;
    assert mMapperProvider != null;
    this.mMapperProvider = mMapperProvider;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert mAccessManagerProvider != null;
    this.mAccessManagerProvider = mAccessManagerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert mAppMetadataHelperProvider != null;
    this.mAppMetadataHelperProvider = mAppMetadataHelperProvider;
  }

  @Override
  public void injectMembers(HoustonProvider instance) {
    // A null target is rejected before any provider is called, so the failure names its cause
    // instead of surfacing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() is called once per injection, and the provider decides whether that
    // returns a new or a shared object. The direct field writes need these HoustonProvider fields
    // to be visible to a class in the same package.
    instance.context = contextProvider.get();
    instance.mApiKey = mApiKeyProvider.get();
    instance.mEventId = mEventIdProvider.get();
    instance.mMapper = mMapperProvider.get();
    instance.apiClient = apiClientProvider.get();
    instance.mAccessManager = mAccessManagerProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.mAppMetadataHelper = mAppMetadataHelperProvider.get();
  }

  /**
   * The argument order must match the constructor, because the two String providers cannot be told
   * apart by type.
   */
  public static MembersInjector<HoustonProvider> create(
      Provider<Context> contextProvider,
      Provider<String> mApiKeyProvider,
      Provider<String> mEventIdProvider,
      Provider<ObjectMapper> mMapperProvider,
      Provider<RestClient> apiClientProvider,
      Provider<AccessManager> mAccessManagerProvider,
      Provider<PersistenceManager> preferencesProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider) {
    return new HoustonProvider_MembersInjector(
        contextProvider,
        mApiKeyProvider,
        mEventIdProvider,
        mMapperProvider,
        apiClientProvider,
        mAccessManagerProvider,
        preferencesProvider,
        mAppMetadataHelperProvider);
  }
}
