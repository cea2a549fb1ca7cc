/*
 * Fills a GuideDashboardFragment's dependencies. injectMembers first lets the BaseAppFragment
 * injector fill the inherited fields, then sets houstonProvider by calling get() on its Provider
 * each time it runs.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.HoustonProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class GuideDashboardFragment_MembersInjector implements MembersInjector<GuideDashboardFragment> {
  private final MembersInjector<BaseAppFragment> supertypeInjector;
  private final Provider<HoustonProvider> mHoustonProvider;

  public GuideDashboardFragment_MembersInjector(
      MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<HoustonProvider> mHoustonProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mHoustonProvider != null;
    this.mHoustonProvider = mHoustonProvider;
  }

  @Override
  public void injectMembers(GuideDashboardFragment instance) {
    if (instance == null) {
      // A null target is rejected before the supertype injector ever sees it.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.houstonProvider = mHoustonProvider.get();
  }

  public static MembersInjector<GuideDashboardFragment> create(
      MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<HoustonProvider> mHoustonProvider) {
    // Static factory that does the same as calling the constructor.
    return new GuideDashboardFragment_MembersInjector(supertypeInjector, mHoustonProvider);
  }
}
