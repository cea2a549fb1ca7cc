/*
 * Fills a GuideDashboardGridFragment's dependencies. injectMembers first lets the BaseAppFragment
 * injector fill the inherited fields. It then sets houstonProvider, keenHelper and
 * appMetadataHelper by calling get() on each Provider during every injection. Whether fragments
 * share the same instances therefore depends on how those Providers are bound.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.utils.AppMetadataHelper;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class GuideDashboardGridFragment_MembersInjector implements MembersInjector<GuideDashboardGridFragment> {
  /**
   * Handles the fields declared on BaseAppFragment and runs before the subclass fields are set.
   */
  private final MembersInjector<BaseAppFragment> supertypeInjector;
  private final Provider<HoustonProvider> mHoustonProvider;
  private final Provider<KeenHelper> mKeenHelperProvider;
  private final Provider<AppMetadataHelper> mAppMetadataHelperProvider;

  public GuideDashboardGridFragment_MembersInjector(
      MembersInjector<BaseAppFragment> supertypeInjector, Provider<HoustonProvider> mHoustonProvider,
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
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
  public void injectMembers(GuideDashboardGridFragment instance) {
    // A null target is rejected before either the supertype injector or any Provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.houstonProvider = mHoustonProvider.get();
    instance.keenHelper = mKeenHelperProvider.get();
    instance.appMetadataHelper = mAppMetadataHelperProvider.get();
  }

  public static MembersInjector<GuideDashboardGridFragment> create(
      MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<HoustonProvider> mHoustonProvider, Provider<KeenHelper> mKeenHelperProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider) {
    // Static factory that does the same as calling the constructor with these four arguments.
    return new GuideDashboardGridFragment_MembersInjector(supertypeInjector, mHoustonProvider, mKeenHelperProvider, mAppMetadataHelperProvider);
  }
}
