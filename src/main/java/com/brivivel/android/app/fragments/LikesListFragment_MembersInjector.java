/*
 * Dagger members injector for LikesListFragment. injectMembers first lets the BaseAppFragment
 * injector fill the inherited fields, then takes one object from each of five providers and
 * assigns it to the matching field. The providers are fixed when the injector is built through
 * create or the constructor. Each injectMembers call asks them again, so whether a fragment gets a
 * shared or a fresh object depends on how each provider is bound.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.widget.controller.BookmarkController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills LikesListFragment's injected fields after BaseAppFragment's members.
 */
public final class LikesListFragment_MembersInjector implements MembersInjector<LikesListFragment> {
  /**
   * Handles the fields declared in BaseAppFragment, so this class sets only LikesListFragment's
   * own fields.
   */
  private final MembersInjector<BaseAppFragment> supertypeInjector;
  private final Provider<ReactiveDataFacade> reactiveDataFacadeProvider;
  private final Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider;
  private final Provider<BookmarkController> bookmarkControllerProvider;
  private final Provider<SocialProvider> socialProviderProvider;
  private final Provider<FlowUtils> flowUtilsProvider;

  public LikesListFragment_MembersInjector(MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<ReactiveDataFacade> reactiveDataFacadeProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider,
      Provider<BookmarkController> bookmarkControllerProvider,
      Provider<SocialProvider> socialProviderProvider,
      Provider<FlowUtils> flowUtilsProvider) {
    // These asserts run only when the JVM has assertions enabled; without them, a null provider
    // shows up as a NullPointerException at the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert reactiveDataFacadeProvider != null;
    this.reactiveDataFacadeProvider = reactiveDataFacadeProvider;
    assert hubSettingsDatasetProvider != null;
    this.hubSettingsDatasetProvider = hubSettingsDatasetProvider;
    assert bookmarkControllerProvider != null;
    this.bookmarkControllerProvider = bookmarkControllerProvider;
    assert socialProviderProvider != null;
    this.socialProviderProvider = socialProviderProvider;
    assert flowUtilsProvider != null;
    this.flowUtilsProvider = flowUtilsProvider;
  }

  @Override
  public void injectMembers(LikesListFragment instance) {
    // A null fragment is rejected before the supertype injector or any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so the base fields are set before these; if it throws, none of the
    // five fields below is assigned.
    supertypeInjector.injectMembers(instance);
    // Each get happens on every injection, in this order.
    instance.reactiveDataFacade = reactiveDataFacadeProvider.get();
    instance.hubSettingsDataset = hubSettingsDatasetProvider.get();
    instance.bookmarkController = bookmarkControllerProvider.get();
    instance.socialProvider = socialProviderProvider.get();
    instance.flowUtils = flowUtilsProvider.get();
  }

  /**
   * Static factory taking the same arguments, in the same order, as the constructor.
   */
  public static MembersInjector<LikesListFragment> create(MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<ReactiveDataFacade> reactiveDataFacadeProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider,
      Provider<BookmarkController> bookmarkControllerProvider,
      Provider<SocialProvider> socialProviderProvider,
      Provider<FlowUtils> flowUtilsProvider) {
    return new LikesListFragment_MembersInjector(supertypeInjector, reactiveDataFacadeProvider, hubSettingsDatasetProvider, bookmarkControllerProvider, socialProviderProvider, flowUtilsProvider);
  }
}
