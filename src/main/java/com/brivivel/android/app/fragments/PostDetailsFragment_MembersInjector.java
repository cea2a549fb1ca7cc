/*
 * Dagger members injector for PostDetailsFragment. injectMembers hands the fragment to the
 * BaseAppFragment injector, then assigns one object from each of five providers to the matching
 * field. The injector stores the providers at construction and reads from them again on every
 * injection, so how each provider is bound decides whether fragments share an object. Use create
 * or the constructor, with the arguments in the same order.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.utils.FlowUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills PostDetailsFragment's injected fields after BaseAppFragment's members.
 */
public final class PostDetailsFragment_MembersInjector implements MembersInjector<PostDetailsFragment> {
  /**
   * Injects the fields inherited from BaseAppFragment before this class sets its own.
   */
  private final MembersInjector<BaseAppFragment> supertypeInjector;
  private final Provider<ReactiveDataFacade> reactiveDataFacadeProvider;
  private final Provider<SocialProvider> socialProviderProvider;
  private final Provider<KeenHelper> keenHelperProvider;
  private final Provider<FlowUtils> flowUtilsProvider;
  /**
   * Unlike the other providers, this one is assigned last, to hubSettingsReactiveDataset.
   */
  private final Provider<HubSettingsReactiveDataset> hubSettingsReactiveDatasetProvider;

  public PostDetailsFragment_MembersInjector(MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<ReactiveDataFacade> reactiveDataFacadeProvider,
      Provider<SocialProvider> socialProviderProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<FlowUtils> flowUtilsProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsReactiveDatasetProvider) {
    // Only enforced with JVM assertions on; otherwise a null provider fails later, at its get call
    // during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert reactiveDataFacadeProvider != null;
    this.reactiveDataFacadeProvider = reactiveDataFacadeProvider;
    assert socialProviderProvider != null;
    this.socialProviderProvider = socialProviderProvider;
    assert keenHelperProvider != null;
    this.keenHelperProvider = keenHelperProvider;
    assert flowUtilsProvider != null;
    this.flowUtilsProvider = flowUtilsProvider;
    assert hubSettingsReactiveDatasetProvider != null;
    this.hubSettingsReactiveDatasetProvider = hubSettingsReactiveDatasetProvider;
  }

  @Override
  public void injectMembers(PostDetailsFragment instance) {
    // Rejects a null fragment before any injector or provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If the supertype injection throws, none of the five fields below is set.
    supertypeInjector.injectMembers(instance);
    // Fields are filled in the order the providers were passed in.
    instance.reactiveDataFacade = reactiveDataFacadeProvider.get();
    instance.socialProvider = socialProviderProvider.get();
    instance.keenHelper = keenHelperProvider.get();
    instance.flowUtils = flowUtilsProvider.get();
    instance.hubSettingsReactiveDataset = hubSettingsReactiveDatasetProvider.get();
  }

  /**
   * Static factory that matches the constructor's argument order.
   */
  public static MembersInjector<PostDetailsFragment> create(MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<ReactiveDataFacade> reactiveDataFacadeProvider,
      Provider<SocialProvider> socialProviderProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<FlowUtils> flowUtilsProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsReactiveDatasetProvider) {
    return new PostDetailsFragment_MembersInjector(supertypeInjector, reactiveDataFacadeProvider, socialProviderProvider, keenHelperProvider, flowUtilsProvider, hubSettingsReactiveDatasetProvider);
  }
}
