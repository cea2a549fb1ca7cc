/*
 * Dagger factory for TimeLineAgregator. It holds one Provider per constructor argument, and each
 * get() pulls a value from every provider and passes them in constructor order. create wraps the
 * same ten providers into a new factory.
 */
package com.brivivel.android.app.providers.timeline;

import android.content.SharedPreferences;

import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.TimelinePollsReactiveDataset;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TimeLineAgregator_Factory implements Factory<TimeLineAgregator> {
  private final Provider<HoustonProvider> houstonProvider;
  private final Provider<ReactiveDataFacade> reactiveDataFacadeProvider;
  private final Provider<HubSettingsReactiveDataset> settingsReactiveDatasetProvider;
  private final Provider<SocialProvider> socialProvider;
  private final Provider<TimeLineCustomItemsProvider> customItemsProvider;
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<ObjectMapper> mapperProvider;
  private final Provider<BriefcaseHelper> briefcaseHelperProvider;
  private final Provider<LocalTimelineManager> localTimelineManagerProvider;
  private final Provider<TimelinePollsReactiveDataset> pollsReactiveDatasetProvider;

  public TimeLineAgregator_Factory(Provider<HoustonProvider> houstonProvider,
      Provider<ReactiveDataFacade> reactiveDataFacadeProvider,
      Provider<HubSettingsReactiveDataset> settingsReactiveDatasetProvider,
      Provider<SocialProvider> socialProvider,
      Provider<TimeLineCustomItemsProvider> customItemsProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<LocalTimelineManager> localTimelineManagerProvider,
      Provider<TimelinePollsReactiveDataset> pollsReactiveDatasetProvider) {
    // These asserts reject a null provider only when JVM assertions are enabled; otherwise a null
    // provider shows up as a NullPointerException in get().
    assert houstonProvider != null;
    this.houstonProvider = houstonProvider;
    assert reactiveDataFacadeProvider != null;
    this.reactiveDataFacadeProvider = reactiveDataFacadeProvider;
    assert settingsReactiveDatasetProvider != null;
    this.settingsReactiveDatasetProvider = settingsReactiveDatasetProvider;
    assert socialProvider != null;
    this.socialProvider = socialProvider;
    assert customItemsProvider != null;
    this.customItemsProvider = customItemsProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert briefcaseHelperProvider != null;
    this.briefcaseHelperProvider = briefcaseHelperProvider;
    assert localTimelineManagerProvider != null;
    this.localTimelineManagerProvider = localTimelineManagerProvider;
    assert pollsReactiveDatasetProvider != null;
    this.pollsReactiveDatasetProvider = pollsReactiveDatasetProvider;
  }

  /**
   * Calls each provider once per new instance, in the exact order of TimeLineAgregator's
   * parameters, so a change to that constructor must be matched by this call.
   */
  @Override public TimeLineAgregator get() {
    return new TimeLineAgregator(
        houstonProvider.get(), reactiveDataFacadeProvider.get(), settingsReactiveDatasetProvider.get(), socialProvider.get(), customItemsProvider.get(), preferencesProvider.get(), mapperProvider.get(), briefcaseHelperProvider.get(), localTimelineManagerProvider.get(), pollsReactiveDatasetProvider.get());
  }

  /**
   * Returns a new factory on each call; none of the providers are invoked until get() runs.
   */
  public static Factory<TimeLineAgregator> create(Provider<HoustonProvider> houstonProvider,
      Provider<ReactiveDataFacade> reactiveDataFacadeProvider,
      Provider<HubSettingsReactiveDataset> settingsReactiveDatasetProvider,
      Provider<SocialProvider> socialProvider,
      Provider<TimeLineCustomItemsProvider> customItemsProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<LocalTimelineManager> localTimelineManagerProvider,
      Provider<TimelinePollsReactiveDataset> pollsReactiveDatasetProvider) {
    return new TimeLineAgregator_Factory(houstonProvider, reactiveDataFacadeProvider, settingsReactiveDatasetProvider, socialProvider, customItemsProvider, preferencesProvider, mapperProvider, briefcaseHelperProvider, localTimelineManagerProvider, pollsReactiveDatasetProvider);
  }
}
