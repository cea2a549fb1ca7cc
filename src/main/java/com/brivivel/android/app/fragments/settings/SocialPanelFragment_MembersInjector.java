/*
 * Dagger members injector for SocialPanelFragment. It holds the BaseAppFragment injector and one
 * Provider for each of the fragment's five injected fields. injectMembers rejects a null fragment
 * and runs the supertype injection first. It then assigns reactiveDataFacade, profileDataset,
 * hubSettingsDataset, objectMapper and socialProvider, each from a get() call on its provider, so
 * sharing depends on provider scope.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialPanelFragment_MembersInjector implements MembersInjector<SocialPanelFragment> {
  private final MembersInjector<BaseAppFragment> supertypeInjector;
  private final Provider<ReactiveDataFacade> mReactiveDataFacadeProvider;
  private final Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider;
  /**
   * Despite its name, supplies the fragment's hubSettingsDataset field, whose updates decide which
   * social switches are shown.
   */
  private final Provider<HubSettingsReactiveDataset> mSettingsReactiveDatasetProvider;
  /**
   * Supplies objectMapper, which the fragment uses to parse social metadata JSON and to fill
   * profiles when linking.
   */
  private final Provider<ObjectMapper> mMapperProvider;
  private final Provider<SocialProvider> mSocialProvider;

  public SocialPanelFragment_MembersInjector(MembersInjector<BaseAppFragment> supertypeInjector, Provider<ReactiveDataFacade> mReactiveDataFacadeProvider, Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider, Provider<HubSettingsReactiveDataset> mSettingsReactiveDatasetProvider, Provider<ObjectMapper> mMapperProvider, Provider<SocialProvider> mSocialProvider) {  
    // These assertions run only when JVM assertions are enabled; otherwise a null provider is
    // stored and surfaces as a NullPointerException during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mReactiveDataFacadeProvider != null;
    this.mReactiveDataFacadeProvider = mReactiveDataFacadeProvider;
    assert mProfileReactiveDatasetProvider != null;
    this.mProfileReactiveDatasetProvider = mProfileReactiveDatasetProvider;
    assert mSettingsReactiveDatasetProvider != null;
    this.mSettingsReactiveDatasetProvider = mSettingsReactiveDatasetProvider;
    assert mMapperProvider != null;
    this.mMapperProvider = mMapperProvider;
    assert mSocialProvider != null;
    this.mSocialProvider = mSocialProvider;
  }

  @Override
  public void injectMembers(SocialPanelFragment instance) {  
    // Checked explicitly, regardless of assertion settings, so a null target fails at once with a
    // descriptive message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before this class's fields, so the supertype's injected
    // fields are in place first.
    supertypeInjector.injectMembers(instance);
    instance.reactiveDataFacade = mReactiveDataFacadeProvider.get();
    instance.profileDataset = mProfileReactiveDatasetProvider.get();
    instance.hubSettingsDataset = mSettingsReactiveDatasetProvider.get();
    instance.objectMapper = mMapperProvider.get();
    instance.socialProvider = mSocialProvider.get();
  }

  /**
   * Passes its arguments unchanged to the constructor, in the same order.
   */
  public static MembersInjector<SocialPanelFragment> create(MembersInjector<BaseAppFragment> supertypeInjector, Provider<ReactiveDataFacade> mReactiveDataFacadeProvider, Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider, Provider<HubSettingsReactiveDataset> mSettingsReactiveDatasetProvider, Provider<ObjectMapper> mMapperProvider, Provider<SocialProvider> mSocialProvider) {  
    return new SocialPanelFragment_MembersInjector(supertypeInjector, mReactiveDataFacadeProvider, mProfileReactiveDatasetProvider, mSettingsReactiveDatasetProvider, mMapperProvider, mSocialProvider);
  }
}
