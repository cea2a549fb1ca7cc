/*
 * Dagger members injector for ProfileContactsFragment. It holds an injector for the
 * BaseAppFragment superclass and one Provider per injectable field. injectMembers first runs the
 * superclass injection, then fills the fragment's profile dataset, hub settings dataset, flow
 * helper, social provider and Jackson mapper from their providers in that order.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.FlowUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProfileContactsFragment_MembersInjector implements MembersInjector<ProfileContactsFragment> {
  private final MembersInjector<BaseAppFragment> supertypeInjector;
  private final Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider;
  private final Provider<HubSettingsReactiveDataset> mSettingsReactiveDatasetProvider;
  private final Provider<FlowUtils> mFlowUtilsProvider;
  private final Provider<SocialProvider> mSocialProvider;
  private final Provider<ObjectMapper> mMapperProvider;

  /**
   * The asserts reject null arguments only when Java assertions are enabled. Otherwise a null
   * provider is stored and surfaces later as a NullPointerException when injectMembers calls get()
   * on it.
   */
  public ProfileContactsFragment_MembersInjector(MembersInjector<BaseAppFragment> supertypeInjector, Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider, Provider<HubSettingsReactiveDataset> mSettingsReactiveDatasetProvider, Provider<FlowUtils> mFlowUtilsProvider, Provider<SocialProvider> mSocialProvider, Provider<ObjectMapper> mMapperProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert mProfileReactiveDatasetProvider != null;
    this.mProfileReactiveDatasetProvider = mProfileReactiveDatasetProvider;  
    assert mSettingsReactiveDatasetProvider != null;
    this.mSettingsReactiveDatasetProvider = mSettingsReactiveDatasetProvider;  
    assert mFlowUtilsProvider != null;
    this.mFlowUtilsProvider = mFlowUtilsProvider;  
    assert mSocialProvider != null;
    this.mSocialProvider = mSocialProvider;  
    assert mMapperProvider != null;
    this.mMapperProvider = mMapperProvider;
  }

  @Override
  public void injectMembers(ProfileContactsFragment instance) {  
    // A null fragment is rejected up front, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before this class's own, so BaseAppFragment state is already
    // in place when the fragment-specific fields are written.
    supertypeInjector.injectMembers(instance);
    instance.profileDataset = mProfileReactiveDatasetProvider.get();
    instance.hubSettingsDataset = mSettingsReactiveDatasetProvider.get();
    instance.flowUtils = mFlowUtilsProvider.get();
    instance.socialProvider = mSocialProvider.get();
    instance.objectMapper = mMapperProvider.get();
  }

  /**
   * Static factory that behaves exactly like the constructor and has the same non-null
   * expectations for all six arguments.
   */
  public static MembersInjector<ProfileContactsFragment> create(MembersInjector<BaseAppFragment> supertypeInjector, Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider, Provider<HubSettingsReactiveDataset> mSettingsReactiveDatasetProvider, Provider<FlowUtils> mFlowUtilsProvider, Provider<SocialProvider> mSocialProvider, Provider<ObjectMapper> mMapperProvider) {  
      return new ProfileContactsFragment_MembersInjector(supertypeInjector, mProfileReactiveDatasetProvider, mSettingsReactiveDatasetProvider, mFlowUtilsProvider, mSocialProvider, mMapperProvider);
  }
}
