/*
 * Holds one Provider for each injected field of AttendeeProfileFragment. injectMembers first runs
 * the BaseAppFragment injector on the instance, then calls each provider and stores the result in
 * the matching field, in declaration order. create is a static factory that takes the same
 * parameters, in the same order, as the constructor. Values are fetched on every injection, so
 * whether two fragments share an object depends only on each Provider.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.widget.controller.GuideActionFabController;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills AttendeeProfileFragment's injected fields after BaseAppFragment's members.
 */
public final class AttendeeProfileFragment_MembersInjector implements MembersInjector<AttendeeProfileFragment> {
  /**
   * Fills the fields declared by BaseAppFragment, and runs before any field of this class is set.
   */
  private final MembersInjector<BaseAppFragment> supertypeInjector;
  private final Provider<Boolean> isSingleProvider;
  private final Provider<SocialProvider> socialProvider;
  private final Provider<HoustonProvider> houstonProvider;
  private final Provider<ReactiveDataFacade> dataFacadeProvider;
  private final Provider<MyAttendeeDataset> myAttendeeDatasetProvider;
  private final Provider<BadgeTagsReactiveDataset> badgeTagsDatasetProvider;
  private final Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider;
  private final Provider<ObjectMapper> mapperProvider;
  private final Provider<KeenHelper> keenHelperProvider;
  private final Provider<FlowUtils> flowUtilsProvider;
  private final Provider<GuideActionFabController> guideActionFabControllerProvider;

  public AttendeeProfileFragment_MembersInjector(MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<Boolean> isSingleProvider, Provider<SocialProvider> socialProvider,
      Provider<HoustonProvider> houstonProvider, Provider<ReactiveDataFacade> dataFacadeProvider,
      Provider<MyAttendeeDataset> myAttendeeDatasetProvider,
      Provider<BadgeTagsReactiveDataset> badgeTagsDatasetProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider, Provider<ObjectMapper> mapperProvider,
      Provider<KeenHelper> keenHelperProvider, Provider<FlowUtils> flowUtilsProvider,
      Provider<GuideActionFabController> guideActionFabControllerProvider) {
    // Only the supertype injector is checked, and only when assertions are enabled. The other
    // providers are stored as given, so a null one fails with NullPointerException on the first
    // injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    this.isSingleProvider = isSingleProvider;
    this.socialProvider = socialProvider;
    this.houstonProvider = houstonProvider;
    this.dataFacadeProvider = dataFacadeProvider;
    this.myAttendeeDatasetProvider = myAttendeeDatasetProvider;
    this.badgeTagsDatasetProvider = badgeTagsDatasetProvider;
    this.hubSettingsDatasetProvider = hubSettingsDatasetProvider;
    this.mapperProvider = mapperProvider;
    this.keenHelperProvider = keenHelperProvider;
    this.flowUtilsProvider = flowUtilsProvider;
    this.guideActionFabControllerProvider = guideActionFabControllerProvider;
  }

  @Override
  public void injectMembers(AttendeeProfileFragment instance) {
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields come first, so every BaseAppFragment field is already set when this
    // class's fields are assigned.
    supertypeInjector.injectMembers(instance);
    // Each get() runs once per injection, so a provider that creates new objects gives each
    // fragment its own. If a provider throws, the fields after it stay unset.
    instance.mIsSingle = isSingleProvider.get();
    instance.mSocialProvider = socialProvider.get();
    instance.mHoustonProvider = houstonProvider.get();
    instance.dataFacade = dataFacadeProvider.get();
    instance.mMyAttendeeDataset = myAttendeeDatasetProvider.get();
    instance.mBadgeTagsDataset = badgeTagsDatasetProvider.get();
    instance.mHubSettingsDataset = hubSettingsDatasetProvider.get();
    instance.mapper = mapperProvider.get();
    instance.mKeenHelper = keenHelperProvider.get();
    instance.mFlowUtils = flowUtilsProvider.get();
    instance.mGuideActionFabController = guideActionFabControllerProvider.get();
  }

  /**
   * Builds the same injector as the constructor. Each provider argument must sit in the position
   * of the field it fills.
   */
  public static MembersInjector<AttendeeProfileFragment> create(MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<Boolean> isSingleProvider, Provider<SocialProvider> socialProvider,
      Provider<HoustonProvider> houstonProvider, Provider<ReactiveDataFacade> dataFacadeProvider,
      Provider<MyAttendeeDataset> myAttendeeDatasetProvider,
      Provider<BadgeTagsReactiveDataset> badgeTagsDatasetProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider, Provider<ObjectMapper> mapperProvider,
      Provider<KeenHelper> keenHelperProvider, Provider<FlowUtils> flowUtilsProvider,
      Provider<GuideActionFabController> guideActionFabControllerProvider) {
    return new AttendeeProfileFragment_MembersInjector(supertypeInjector, isSingleProvider, socialProvider,
        houstonProvider, dataFacadeProvider, myAttendeeDatasetProvider, badgeTagsDatasetProvider,
        hubSettingsDatasetProvider, mapperProvider, keenHelperProvider, flowUtilsProvider,
        guideActionFabControllerProvider);
  }
}
