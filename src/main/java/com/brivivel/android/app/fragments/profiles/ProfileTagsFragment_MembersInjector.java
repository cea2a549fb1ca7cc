/*
 * Dagger members injector for ProfileTagsFragment. It keeps the BaseAppFragment injector plus
 * providers for the badge tags and hub settings datasets. injectMembers applies the base injection
 * before filling those two fields.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProfileTagsFragment_MembersInjector implements MembersInjector<ProfileTagsFragment> {
  private final MembersInjector<BaseAppFragment> supertypeInjector;
  private final Provider<BadgeTagsReactiveDataset> mBadgeTagsReactiveDatasetProvider;
  private final Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider;

  /**
   * Arguments are null-checked only when Java assertions are enabled. Otherwise a null provider
   * surfaces as a NullPointerException during injectMembers.
   */
  public ProfileTagsFragment_MembersInjector(MembersInjector<BaseAppFragment> supertypeInjector, Provider<BadgeTagsReactiveDataset> mBadgeTagsReactiveDatasetProvider, Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert mBadgeTagsReactiveDatasetProvider != null;
    this.mBadgeTagsReactiveDatasetProvider = mBadgeTagsReactiveDatasetProvider;  
    assert mHubSettingsReactiveDatasetProvider != null;
    this.mHubSettingsReactiveDatasetProvider = mHubSettingsReactiveDatasetProvider;
  }

  @Override
  public void injectMembers(ProfileTagsFragment instance) {  
    // A null fragment throws before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Both datasets must be set before onViewCreated, which subscribes to their updates.
    instance.badgeTagsReactiveDataset = mBadgeTagsReactiveDatasetProvider.get();
    instance.hubSettingsReactiveDataset = mHubSettingsReactiveDatasetProvider.get();
  }

  /**
   * Static factory that mirrors the constructor.
   */
  public static MembersInjector<ProfileTagsFragment> create(MembersInjector<BaseAppFragment> supertypeInjector, Provider<BadgeTagsReactiveDataset> mBadgeTagsReactiveDatasetProvider, Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider) {  
      return new ProfileTagsFragment_MembersInjector(supertypeInjector, mBadgeTagsReactiveDatasetProvider, mHubSettingsReactiveDatasetProvider);
  }
}
