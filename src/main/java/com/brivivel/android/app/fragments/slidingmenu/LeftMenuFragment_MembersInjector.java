/*
 * Fills LeftMenuFragment's injected fields. The constructor, or the create factory, stores one
 * provider per field, plus an injector for BaseAppFragment. injectMembers rejects a null instance,
 * runs the BaseAppFragment injector, and then assigns each field from its provider's get().
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.ChatReactiveDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.FlowUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills LeftMenuFragment's injected fields after BaseAppFragment's members.
 */
public final class LeftMenuFragment_MembersInjector implements MembersInjector<LeftMenuFragment> {
  /**
   * Handles the fields declared on BaseAppFragment, so the base class's own injection stays
   * separate from this class.
   */
  private final MembersInjector<BaseAppFragment> supertypeInjector;
  private final Provider<HoustonProvider> houstonProvider;
  private final Provider<ReactiveDataFacade> reactiveDataFacadeProvider;
  private final Provider<SocialProvider> socialProviderProvider;
  private final Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider;
  private final Provider<PersonalSchedulesDataset> personalSchedulesDatasetProvider;
  private final Provider<ProfileReactiveDataset> profileDatasetProvider;
  private final Provider<BadgeReactiveDataset> badgeDatasetProvider;
  private final Provider<ChatReactiveDataset> chatDatasetProvider;
  private final Provider<BriefcaseHelper> briefcaseHelperProvider;
  private final Provider<AppMetadataHelper> appMetadataHelperProvider;
  private final Provider<KeenHelper> keenHelperProvider;
  private final Provider<FlowUtils> flowUtilsProvider;

  public LeftMenuFragment_MembersInjector(MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<HoustonProvider> houstonProvider, Provider<ReactiveDataFacade> reactiveDataFacadeProvider,
      Provider<SocialProvider> socialProviderProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider,
      Provider<PersonalSchedulesDataset> personalSchedulesDatasetProvider,
      Provider<ProfileReactiveDataset> profileDatasetProvider, Provider<BadgeReactiveDataset> badgeDatasetProvider,
      Provider<ChatReactiveDataset> chatDatasetProvider, Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider, Provider<KeenHelper> keenHelperProvider,
      Provider<FlowUtils> flowUtilsProvider) {
    // The assert takes effect only when assertions are enabled; the providers are stored as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    this.houstonProvider = houstonProvider;
    this.reactiveDataFacadeProvider = reactiveDataFacadeProvider;
    this.socialProviderProvider = socialProviderProvider;
    this.hubSettingsDatasetProvider = hubSettingsDatasetProvider;
    this.personalSchedulesDatasetProvider = personalSchedulesDatasetProvider;
    this.profileDatasetProvider = profileDatasetProvider;
    this.badgeDatasetProvider = badgeDatasetProvider;
    this.chatDatasetProvider = chatDatasetProvider;
    this.briefcaseHelperProvider = briefcaseHelperProvider;
    this.appMetadataHelperProvider = appMetadataHelperProvider;
    this.keenHelperProvider = keenHelperProvider;
    this.flowUtilsProvider = flowUtilsProvider;
  }

  @Override
  public void injectMembers(LeftMenuFragment instance) {
    // A null instance fails before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's fields are filled before this class's, so they are already set when the
    // subclass fields are assigned.
    supertypeInjector.injectMembers(instance);
    // Each provider's get() is called once per injection. Whether it hands back a new or a shared
    // object depends on the provider's binding.
    instance.houstonProvider = houstonProvider.get();
    instance.reactiveDataFacade = reactiveDataFacadeProvider.get();
    instance.socialProvider = socialProviderProvider.get();
    instance.hubSettingsDataset = hubSettingsDatasetProvider.get();
    instance.personalSchedulesDataset = personalSchedulesDatasetProvider.get();
    instance.profileDataset = profileDatasetProvider.get();
    instance.badgeDataset = badgeDatasetProvider.get();
    instance.chatDataset = chatDatasetProvider.get();
    instance.briefcaseHelper = briefcaseHelperProvider.get();
    instance.appMetadataHelper = appMetadataHelperProvider.get();
    instance.keenHelper = keenHelperProvider.get();
    instance.flowUtils = flowUtilsProvider.get();
  }

  public static MembersInjector<LeftMenuFragment> create(MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<HoustonProvider> houstonProvider, Provider<ReactiveDataFacade> reactiveDataFacadeProvider,
      Provider<SocialProvider> socialProviderProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider,
      Provider<PersonalSchedulesDataset> personalSchedulesDatasetProvider,
      Provider<ProfileReactiveDataset> profileDatasetProvider, Provider<BadgeReactiveDataset> badgeDatasetProvider,
      Provider<ChatReactiveDataset> chatDatasetProvider, Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider, Provider<KeenHelper> keenHelperProvider,
      Provider<FlowUtils> flowUtilsProvider) {
    // create only forwards its arguments to the constructor in the same order. Each parameter has
    // a distinct type, so a swapped argument would not compile.
    return new LeftMenuFragment_MembersInjector(supertypeInjector, houstonProvider, reactiveDataFacadeProvider,
        socialProviderProvider, hubSettingsDatasetProvider, personalSchedulesDatasetProvider, profileDatasetProvider, badgeDatasetProvider,
        chatDatasetProvider, briefcaseHelperProvider, appMetadataHelperProvider, keenHelperProvider, flowUtilsProvider);
  }
}
