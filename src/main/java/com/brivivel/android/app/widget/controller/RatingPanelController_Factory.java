/*
 * Builds RatingPanelController instances for Dagger through the controller's constructor. Each
 * dependency's provider is kept in its own field, and create is a static shortcut to the
 * constructor. Every get() asks all seven providers for a value and passes them in the
 * constructor's parameter order. Each call therefore yields a new controller with its own
 * mCurrentRating, while sharing of the injected dependencies depends on how their providers are
 * scoped.
 */
package com.brivivel.android.app.widget.controller;

import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.FlowUtils;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RatingPanelController_Factory implements Factory<RatingPanelController> {
  private final Provider<SocialProvider> socialProvider;
  private final Provider<ReactiveDataFacade> reactiveDataFacadeProvider;
  private final Provider<BriefcaseHelper> briefcaseHelperProvider;
  private final Provider<AppMetadataHelper> appMetadataHelperProvider;
  private final Provider<FlowUtils> flowUtilsProvider;
  /**
   * Its value becomes the controller's eventId unchanged. A null value selects the profile-lookup
   * click path in handleRatingClick.
   */
  private final Provider<String> eventIdProvider;
  private final Provider<HubSettingsReactiveDataset> hubSettingsReactiveDatasetProvider;

  public RatingPanelController_Factory(
      Provider<SocialProvider> socialProvider, 
      Provider<ReactiveDataFacade> reactiveDataFacadeProvider, 
      Provider<BriefcaseHelper> briefcaseHelperProvider, 
      Provider<AppMetadataHelper> appMetadataHelperProvider, 
      Provider<FlowUtils> flowUtilsProvider, 
      Provider<String> eventIdProvider, 
      Provider<HubSettingsReactiveDataset> hubSettingsReactiveDatasetProvider) {  
    assert socialProvider != null;
    this.socialProvider = socialProvider;
    assert reactiveDataFacadeProvider != null;
    this.reactiveDataFacadeProvider = reactiveDataFacadeProvider;
    assert briefcaseHelperProvider != null;
    this.briefcaseHelperProvider = briefcaseHelperProvider;
    assert appMetadataHelperProvider != null;
    this.appMetadataHelperProvider = appMetadataHelperProvider;
    assert flowUtilsProvider != null;
    this.flowUtilsProvider = flowUtilsProvider;
    assert eventIdProvider != null;
    this.eventIdProvider = eventIdProvider;
    assert hubSettingsReactiveDatasetProvider != null;
    this.hubSettingsReactiveDatasetProvider = hubSettingsReactiveDatasetProvider;
  }

  @Override
  public RatingPanelController get() {  
    // The arguments follow the constructor's parameter order. All seven types differ, so two
    // swapped providers would not compile.
    return new RatingPanelController(socialProvider.get(), reactiveDataFacadeProvider.get(), briefcaseHelperProvider.get(), appMetadataHelperProvider.get(), flowUtilsProvider.get(), eventIdProvider.get(), hubSettingsReactiveDatasetProvider.get());
  }

  public static Factory<RatingPanelController> create(
      Provider<SocialProvider> socialProvider, 
      Provider<ReactiveDataFacade> reactiveDataFacadeProvider, 
      Provider<BriefcaseHelper> briefcaseHelperProvider, 
      Provider<AppMetadataHelper> appMetadataHelperProvider, 
      Provider<FlowUtils> flowUtilsProvider, 
      Provider<String> eventIdProvider, 
      Provider<HubSettingsReactiveDataset> hubSettingsReactiveDatasetProvider) {  
    return new RatingPanelController_Factory(socialProvider, reactiveDataFacadeProvider, briefcaseHelperProvider, appMetadataHelperProvider, flowUtilsProvider, eventIdProvider, hubSettingsReactiveDatasetProvider);
  }
}
