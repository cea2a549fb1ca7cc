/*
 * Fills a GuideDashboardListFragment's dependencies. injectMembers first lets the BaseAppFragment
 * injector fill the inherited fields. It then sets houstonProvider, keenHelper and
 * appMetadataHelper, calling get() on each Provider once per injection. This must finish before
 * the fragment's view is created, since onViewCreated reads houstonProvider straight away.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.utils.AppMetadataHelper;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class GuideDashboardListFragment_MembersInjector implements MembersInjector<GuideDashboardListFragment> {
  /**
   * Fills the fields declared on BaseAppFragment and runs before any of the subclass fields are
   * assigned.
   */
  private final MembersInjector<BaseAppFragment> supertypeInjector;
  private final Provider<HoustonProvider> mHoustonProvider;
  private final Provider<KeenHelper> mKeenHelperProvider;
  private final Provider<AppMetadataHelper> mAppMetadataHelperProvider;

  public GuideDashboardListFragment_MembersInjector(
      MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<HoustonProvider> mHoustonProvider,
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is kept
    // and fails later, when get() is called on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mHoustonProvider != null;
    this.mHoustonProvider = mHoustonProvider;
    assert mKeenHelperProvider != null;
    this.mKeenHelperProvider = mKeenHelperProvider;
    assert mAppMetadataHelperProvider != null;
    this.mAppMetadataHelperProvider = mAppMetadataHelperProvider;
  }

  @Override
  public void injectMembers(GuideDashboardListFragment instance) {
    // A null target is rejected before either the supertype injector or any Provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.houstonProvider = mHoustonProvider.get();
    instance.keenHelper = mKeenHelperProvider.get();
    instance.appMetadataHelper = mAppMetadataHelperProvider.get();
  }

  public static MembersInjector<GuideDashboardListFragment> create(
      MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<HoustonProvider> mHoustonProvider,
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider) {
    // Static factory that does the same as calling the constructor with the same four arguments.
    return new GuideDashboardListFragment_MembersInjector(supertypeInjector, mHoustonProvider, mKeenHelperProvider, mAppMetadataHelperProvider);
  }
}
