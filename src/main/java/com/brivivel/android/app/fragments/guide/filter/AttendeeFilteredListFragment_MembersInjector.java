/*
 * Dagger members injector for AttendeeFilteredListFragment. injectMembers runs the BaseAppFragment
 * injector first, then fills the fragment's data facade, badge tag dataset, hub settings dataset
 * and bookmark controller from their providers. create is a static factory that builds the
 * injector from the same five arguments.
 */
package com.brivivel.android.app.fragments.guide.filter;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.widget.controller.BookmarkController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills AttendeeFilteredListFragment's injected fields after BaseAppFragment's members.
 */
public final class AttendeeFilteredListFragment_MembersInjector implements MembersInjector<AttendeeFilteredListFragment> {
  /**
   * One provider per injected field of the fragment, plus the superclass injector that runs first.
   */
  private final MembersInjector<BaseAppFragment> supertypeInjector;
  private final Provider<ReactiveDataFacade> reactiveDataFacadeProvider;
  private final Provider<BadgeTagsReactiveDataset> badgeTagsDatasetProvider;
  private final Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider;
  private final Provider<BookmarkController> bookmarkControllerProvider;

  public AttendeeFilteredListFragment_MembersInjector(MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<ReactiveDataFacade> reactiveDataFacadeProvider, Provider<BadgeTagsReactiveDataset> badgeTagsDatasetProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider, Provider<BookmarkController> bookmarkControllerProvider) {
    // Only the supertype injector is asserted, and only when assertions are enabled. The four
    // providers are stored as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    this.reactiveDataFacadeProvider = reactiveDataFacadeProvider;
    this.badgeTagsDatasetProvider = badgeTagsDatasetProvider;
    this.hubSettingsDatasetProvider = hubSettingsDatasetProvider;
    this.bookmarkControllerProvider = bookmarkControllerProvider;
  }

  @Override
  public void injectMembers(AttendeeFilteredListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members come first, so BaseAppFragment's state is in place before the subclass
    // fields are assigned.
    supertypeInjector.injectMembers(instance);
    // Each get is called once per injectMembers call. Whether it returns a shared instance depends
    // on the provider's binding.
    instance.reactiveDataFacade = reactiveDataFacadeProvider.get();
    instance.badgeTagsDataset = badgeTagsDatasetProvider.get();
    instance.hubSettingsDataset = hubSettingsDatasetProvider.get();
    instance.bookmarkController = bookmarkControllerProvider.get();
  }

  public static MembersInjector<AttendeeFilteredListFragment> create(MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<ReactiveDataFacade> reactiveDataFacadeProvider, Provider<BadgeTagsReactiveDataset> badgeTagsDatasetProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider, Provider<BookmarkController> bookmarkControllerProvider) {
    // Argument order matches the constructor, which stores each provider unchanged.
    return new AttendeeFilteredListFragment_MembersInjector(supertypeInjector, reactiveDataFacadeProvider,
        badgeTagsDatasetProvider, hubSettingsDatasetProvider, bookmarkControllerProvider);
  }
}
