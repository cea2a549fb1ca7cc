/*
 * Dagger members injector for RatingFragment. injectMembers passes the fragment to the
 * BaseAppFragment injector first, then assigns one object from each of four providers. The
 * providers are stored at construction, through create or the constructor, and are read again on
 * every injection.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills RatingFragment's social provider, briefcase, hub settings and briefcase event id after the
 * BaseAppFragment fields.
 */
public final class RatingFragment_MembersInjector
    implements MembersInjector<RatingFragment> {
  /**
   * Handles the inherited fields, so this class sets only RatingFragment's own four fields.
   */
  private final MembersInjector<BaseAppFragment> supertypeInjector;
  private final Provider<SocialProvider> socialProviderProvider;
  private final Provider<BriefcaseHelper> briefcaseHelperProvider;
  private final Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider;
  /**
   * A plain String binding; which value it supplies is set where the provider is built.
   */
  private final Provider<String> briefcaseEventIdProvider;

  public RatingFragment_MembersInjector(
      MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<SocialProvider> socialProviderProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider,
      Provider<String> briefcaseEventIdProvider) {
    // Only checked when JVM assertions are on; otherwise a null provider throws at its get during
    // injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert socialProviderProvider != null;
    this.socialProviderProvider = socialProviderProvider;
    assert briefcaseHelperProvider != null;
    this.briefcaseHelperProvider = briefcaseHelperProvider;
    assert hubSettingsDatasetProvider != null;
    this.hubSettingsDatasetProvider = hubSettingsDatasetProvider;
    assert briefcaseEventIdProvider != null;
    this.briefcaseEventIdProvider = briefcaseEventIdProvider;
  }

  @Override
  public void injectMembers(RatingFragment instance) {
    // Rejects a null fragment before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fields are set before RatingFragment's own fields.
    supertypeInjector.injectMembers(instance);
    instance.socialProvider = socialProviderProvider.get();
    instance.briefcaseHelper = briefcaseHelperProvider.get();
    instance.hubSettingsDataset = hubSettingsDatasetProvider.get();
    // Asked again on each injection, so each fragment gets whatever value the provider returns at
    // that time.
    instance.briefcaseEventId = briefcaseEventIdProvider.get();
  }

  /**
   * Static factory with the constructor's argument order.
   */
  public static MembersInjector<RatingFragment> create(
      MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<SocialProvider> socialProviderProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider,
      Provider<String> briefcaseEventIdProvider) {
    return new RatingFragment_MembersInjector(supertypeInjector, socialProviderProvider, briefcaseHelperProvider, hubSettingsDatasetProvider, briefcaseEventIdProvider);
  }
}
