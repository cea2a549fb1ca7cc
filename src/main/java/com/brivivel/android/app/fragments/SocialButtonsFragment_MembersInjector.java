/*
 * Injects a SocialButtonsFragment's four dependencies. The BaseAppFragment injector runs first.
 * Then each provider is asked once, and its result is written straight into the fragment's
 * matching field. The fields are assigned directly, so they must stay visible to this class from
 * the same package.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of SocialButtonsFragment, base-class fields first.
 */
public final class SocialButtonsFragment_MembersInjector implements MembersInjector<SocialButtonsFragment> {
  /**
   * Handles the fields declared by BaseAppFragment; injectMembers calls it before touching this
   * fragment's own fields.
   */
  private final MembersInjector<BaseAppFragment> supertypeInjector;
  private final Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider;
  private final Provider<ProfileReactiveDataset> profileDatasetProvider;
  private final Provider<SocialProvider> socialProvider;
  private final Provider<ObjectMapper> objectMapperProvider;

  public SocialButtonsFragment_MembersInjector(MembersInjector<BaseAppFragment> supertypeInjector, Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider, Provider<ProfileReactiveDataset> profileDatasetProvider, Provider<SocialProvider> socialProvider, Provider<ObjectMapper> objectMapperProvider) {
    this.supertypeInjector = supertypeInjector;
    this.hubSettingsDatasetProvider = hubSettingsDatasetProvider;
    this.profileDatasetProvider = profileDatasetProvider;
    this.socialProvider = socialProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  /**
   * A null fragment is refused before any provider is called. Each call asks every provider again,
   * so injecting the same fragment twice may replace its fields with other instances, depending on
   * how each binding is scoped.
   */
  @Override
  public void injectMembers(SocialButtonsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If this throws, none of the four fields below are assigned.
    supertypeInjector.injectMembers(instance);
    instance.hubSettingsDataset = hubSettingsDatasetProvider.get();
    instance.profileDataset = profileDatasetProvider.get();
    instance.socialProvider = socialProvider.get();
    instance.objectMapper = objectMapperProvider.get();
  }

  /**
   * Static factory; it only passes its arguments to the constructor in the same order.
   */
  public static MembersInjector<SocialButtonsFragment> create(MembersInjector<BaseAppFragment> supertypeInjector, Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider, Provider<ProfileReactiveDataset> profileDatasetProvider, Provider<SocialProvider> socialProvider, Provider<ObjectMapper> objectMapperProvider) {
    return new SocialButtonsFragment_MembersInjector(supertypeInjector, hubSettingsDatasetProvider, profileDatasetProvider, socialProvider, objectMapperProvider);
  }
}
