/*
 * Copies values from three providers into a DevicesManageFragment. The BaseAppFragment injector
 * fills the base-class fields first, then socialProvider and profileDataset are set directly on
 * the instance.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of DevicesManageFragment, base-class fields first.
 */
public final class DevicesManageFragment_MembersInjector implements MembersInjector<DevicesManageFragment> {
  private final MembersInjector<BaseAppFragment> supertypeInjector;
  private final Provider<SocialProvider> socialProvider;
  private final Provider<ProfileReactiveDataset> profileDatasetProvider;

  public DevicesManageFragment_MembersInjector(MembersInjector<BaseAppFragment> supertypeInjector, Provider<SocialProvider> socialProvider, Provider<ProfileReactiveDataset> profileDatasetProvider) {
    this.supertypeInjector = supertypeInjector;
    this.socialProvider = socialProvider;
    this.profileDatasetProvider = profileDatasetProvider;
  }

  @Override
  public void injectMembers(DevicesManageFragment instance) {
    // A null instance fails at once with a NullPointerException instead of failing partway through
    // the field assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call asks the providers again, so whether fragments share an injected object depends on
    // how those providers are scoped.
    instance.socialProvider = socialProvider.get();
    instance.profileDataset = profileDatasetProvider.get();
  }

  /**
   * Builds the same injector as the constructor; no check is made on the arguments.
   */
  public static MembersInjector<DevicesManageFragment> create(MembersInjector<BaseAppFragment> supertypeInjector, Provider<SocialProvider> socialProvider, Provider<ProfileReactiveDataset> profileDatasetProvider) {
    return new DevicesManageFragment_MembersInjector(supertypeInjector, socialProvider, profileDatasetProvider);
  }
}
