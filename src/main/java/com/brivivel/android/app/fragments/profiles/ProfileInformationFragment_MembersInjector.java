/*
 * Dagger members injector for ProfileInformationFragment. It stores the BaseAppFragment injector
 * and three providers. injectMembers runs the base injection first, then writes the data facade,
 * the hub settings dataset and the flow helper into the fragment's package-private fields.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.utils.FlowUtils;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProfileInformationFragment_MembersInjector implements MembersInjector<ProfileInformationFragment> {
  private final MembersInjector<BaseAppFragment> supertypeInjector;
  private final Provider<ReactiveDataFacade> mReactiveDataFacadeProvider;
  private final Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider;
  private final Provider<FlowUtils> mFlowUtilsProvider;

  /**
   * Null arguments are caught by these asserts only when Java assertions are enabled.
   */
  public ProfileInformationFragment_MembersInjector(MembersInjector<BaseAppFragment> supertypeInjector, Provider<ReactiveDataFacade> mReactiveDataFacadeProvider, Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider, Provider<FlowUtils> mFlowUtilsProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert mReactiveDataFacadeProvider != null;
    this.mReactiveDataFacadeProvider = mReactiveDataFacadeProvider;  
    assert mHubSettingsReactiveDatasetProvider != null;
    this.mHubSettingsReactiveDatasetProvider = mHubSettingsReactiveDatasetProvider;  
    assert mFlowUtilsProvider != null;
    this.mFlowUtilsProvider = mFlowUtilsProvider;
  }

  @Override
  public void injectMembers(ProfileInformationFragment instance) {  
    // Rejects a null fragment before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are set first. The three fields below are the ones onViewCreated and the chat
    // path read later.
    supertypeInjector.injectMembers(instance);
    instance.reactiveDataFacade = mReactiveDataFacadeProvider.get();
    instance.hubSettingsReactiveDataset = mHubSettingsReactiveDatasetProvider.get();
    instance.flowUtils = mFlowUtilsProvider.get();
  }

  /**
   * Static factory, equivalent to calling the constructor.
   */
  public static MembersInjector<ProfileInformationFragment> create(MembersInjector<BaseAppFragment> supertypeInjector, Provider<ReactiveDataFacade> mReactiveDataFacadeProvider, Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider, Provider<FlowUtils> mFlowUtilsProvider) {  
      return new ProfileInformationFragment_MembersInjector(supertypeInjector, mReactiveDataFacadeProvider, mHubSettingsReactiveDatasetProvider, mFlowUtilsProvider);
  }
}
