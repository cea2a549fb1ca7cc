/*
 * Dagger members injector for NotesFragment. injectMembers runs the BaseAppFragment injector
 * first, then sets six fields from their providers: the app metadata helper, the briefcase helper,
 * the Houston provider, the reactive data facade, the profile dataset and the personal schedules
 * dataset. create is a static factory that builds the injector from the same seven arguments. The
 * constructor asserts each argument is non-null when assertions are enabled.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills NotesFragment's injected fields after BaseAppFragment's members.
 */
public final class NotesFragment_MembersInjector implements MembersInjector<NotesFragment> {
  /**
   * Runs first, so NotesFragment's BaseAppFragment members are filled before its own.
   */
  private final MembersInjector<BaseAppFragment> supertypeInjector;
  /**
   * One provider per injected field. Each name matches the field it fills in injectMembers.
   */
  private final Provider<AppMetadataHelper> appMetadataHelperProvider;
  private final Provider<BriefcaseHelper> briefcaseHelperProvider;
  private final Provider<HoustonProvider> houstonProvider;
  private final Provider<ReactiveDataFacade> reactiveDataFacadeProvider;
  private final Provider<ProfileReactiveDataset> profileDatasetProvider;
  private final Provider<PersonalSchedulesDataset> personalSchedulesDatasetProvider;

  public NotesFragment_MembersInjector(MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<AppMetadataHelper> appMetadataHelperProvider, Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<HoustonProvider> houstonProvider, Provider<ReactiveDataFacade> reactiveDataFacadeProvider,
      Provider<ProfileReactiveDataset> profileDatasetProvider,
      Provider<PersonalSchedulesDataset> personalSchedulesDatasetProvider) {
    // These asserts run only with assertions enabled. Without them, a null provider is stored and
    // fails later, at get time in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert appMetadataHelperProvider != null;
    this.appMetadataHelperProvider = appMetadataHelperProvider;
    assert briefcaseHelperProvider != null;
    this.briefcaseHelperProvider = briefcaseHelperProvider;
    assert houstonProvider != null;
    this.houstonProvider = houstonProvider;
    assert reactiveDataFacadeProvider != null;
    this.reactiveDataFacadeProvider = reactiveDataFacadeProvider;
    assert profileDatasetProvider != null;
    this.profileDatasetProvider = profileDatasetProvider;
    assert personalSchedulesDatasetProvider != null;
    this.personalSchedulesDatasetProvider = personalSchedulesDatasetProvider;
  }

  @Override
  public void injectMembers(NotesFragment instance) {
    // A null instance throws before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass injection comes first, so base members are in place before the six subclass
    // fields are assigned.
    supertypeInjector.injectMembers(instance);
    // Each get is called once per injectMembers call. Whether two fragments share an instance
    // depends on the provider's binding.
    instance.appMetadataHelper = appMetadataHelperProvider.get();
    instance.briefcaseHelper = briefcaseHelperProvider.get();
    instance.houstonProvider = houstonProvider.get();
    instance.reactiveDataFacade = reactiveDataFacadeProvider.get();
    instance.profileDataset = profileDatasetProvider.get();
    instance.personalSchedulesDataset = personalSchedulesDatasetProvider.get();
  }

  public static MembersInjector<NotesFragment> create(MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<AppMetadataHelper> appMetadataHelperProvider, Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<HoustonProvider> houstonProvider, Provider<ReactiveDataFacade> reactiveDataFacadeProvider,
      Provider<ProfileReactiveDataset> profileDatasetProvider,
      Provider<PersonalSchedulesDataset> personalSchedulesDatasetProvider) {
    // Argument order matches the constructor.
    return new NotesFragment_MembersInjector(supertypeInjector, appMetadataHelperProvider, briefcaseHelperProvider,
        houstonProvider, reactiveDataFacadeProvider, profileDatasetProvider, personalSchedulesDatasetProvider);
  }
}
