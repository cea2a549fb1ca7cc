/*
 * Injects a TimeLineFragment's ten dependencies: datasets, the data facade, the timeline
 * aggregator and manager, shared preferences, flow utilities and the analytics helper. create
 * builds the injector from one provider per field plus the BaseAppFragment injector. injectMembers
 * fills the base-class fields through that injector, then writes one provider result into each of
 * the fragment's own fields in declaration order. No state is kept between calls apart from the
 * providers themselves.
 */
package com.brivivel.android.app.fragments;

import android.content.SharedPreferences;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.providers.timeline.TimeLineAgregator;
import com.brivivel.android.app.utils.FlowUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills TimeLineFragment's injected fields after BaseAppFragment's members.
 */
public final class TimeLineFragment_MembersInjector implements MembersInjector<TimeLineFragment> {
  /**
   * Injector of the superclass; it runs first, so BaseAppFragment's fields are set before the
   * fragment's own.
   */
  private final MembersInjector<BaseAppFragment> supertypeInjector;
  private final Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider;
  private final Provider<ReactiveDataFacade> dataFacadeProvider;
  private final Provider<TimeLineAgregator> agregatorProvider;
  private final Provider<HoustonProvider> houstonProviderProvider;
  private final Provider<FlowUtils> flowUtilsProvider;
  private final Provider<LocalTimelineManager> localTimelineManagerProvider;
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<KeenHelper> keenHelperProvider;
  private final Provider<MyAttendeeDataset> myAttendeeDatasetProvider;
  private final Provider<PersonalSchedulesDataset> personalSchedulesDatasetProvider;

  /**
   * Takes one provider per field of the fragment, in the order that create passes them and
   * injectMembers uses them.
   */
  public TimeLineFragment_MembersInjector(MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider,
      Provider<ReactiveDataFacade> dataFacadeProvider,
      Provider<TimeLineAgregator> agregatorProvider,
      Provider<HoustonProvider> houstonProviderProvider,
      Provider<FlowUtils> flowUtilsProvider,
      Provider<LocalTimelineManager> localTimelineManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<MyAttendeeDataset> myAttendeeDatasetProvider,
      Provider<PersonalSchedulesDataset> personalSchedulesDatasetProvider) {
    // These asserts only act when assertions are enabled on the VM. Otherwise a null provider is
    // stored and shows up as a NullPointerException at its get() call in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert hubSettingsDatasetProvider != null;
    this.hubSettingsDatasetProvider = hubSettingsDatasetProvider;
    assert dataFacadeProvider != null;
    this.dataFacadeProvider = dataFacadeProvider;
    assert agregatorProvider != null;
    this.agregatorProvider = agregatorProvider;
    assert houstonProviderProvider != null;
    this.houstonProviderProvider = houstonProviderProvider;
    assert flowUtilsProvider != null;
    this.flowUtilsProvider = flowUtilsProvider;
    assert localTimelineManagerProvider != null;
    this.localTimelineManagerProvider = localTimelineManagerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert keenHelperProvider != null;
    this.keenHelperProvider = keenHelperProvider;
    assert myAttendeeDatasetProvider != null;
    this.myAttendeeDatasetProvider = myAttendeeDatasetProvider;
    assert personalSchedulesDatasetProvider != null;
    this.personalSchedulesDatasetProvider = personalSchedulesDatasetProvider;
  }

  @Override
  public void injectMembers(TimeLineFragment instance) {
    // Checked before anything else, so no provider is consulted for a null fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members come first; if this throws, none of the fields below are assigned.
    supertypeInjector.injectMembers(instance);
    // Each get() is called once per injection. Whether two fragments share an instance depends on
    // the binding's scope, not on this class. If a get() throws, the fields above it keep their
    // new values and those after it keep what they held before.
    instance.hubSettingsDataset = hubSettingsDatasetProvider.get();
    instance.dataFacade = dataFacadeProvider.get();
    instance.agregator = agregatorProvider.get();
    instance.houstonProvider = houstonProviderProvider.get();
    instance.flowUtils = flowUtilsProvider.get();
    instance.localTimelineManager = localTimelineManagerProvider.get();
    // The SharedPreferences value is taken from its provider at injection time, like the others,
    // and this class does not refresh it later.
    instance.preferences = preferencesProvider.get();
    instance.keenHelper = keenHelperProvider.get();
    instance.myAttendeeDataset = myAttendeeDatasetProvider.get();
    instance.personalSchedulesDataset = personalSchedulesDatasetProvider.get();
  }

  /**
   * Static factory used to build the injector; it only forwards its arguments to the constructor
   * in the same order.
   */
  public static MembersInjector<TimeLineFragment> create(MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider,
      Provider<ReactiveDataFacade> dataFacadeProvider,
      Provider<TimeLineAgregator> agregatorProvider,
      Provider<HoustonProvider> houstonProviderProvider,
      Provider<FlowUtils> flowUtilsProvider,
      Provider<LocalTimelineManager> localTimelineManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<MyAttendeeDataset> myAttendeeDatasetProvider,
      Provider<PersonalSchedulesDataset> personalSchedulesDatasetProvider) {
    return new TimeLineFragment_MembersInjector(supertypeInjector, hubSettingsDatasetProvider, dataFacadeProvider, agregatorProvider, houstonProviderProvider, flowUtilsProvider, localTimelineManagerProvider, preferencesProvider, keenHelperProvider, myAttendeeDatasetProvider, personalSchedulesDatasetProvider);
  }
}
