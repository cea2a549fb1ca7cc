/*
 * Dagger MembersInjector for SearchFragment. It stores the SearchableFragment injector and one
 * Provider per injected field. injectMembers runs the supertype injector first, then assigns a
 * fresh get result to each of the five fields, so the Providers' own scoping decides whether
 * fragments share instances.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.fragments.base.SearchableFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.brivivel.android.app.widget.controller.SessionReminderController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  /**
   * Fills the fields declared on SearchableFragment; it runs before this class's own five fields
   * are set.
   */
  private final MembersInjector<SearchableFragment> supertypeInjector;
  private final Provider<ReactiveDataFacade> mReactiveDataFacadeProvider;
  private final Provider<BookmarkController> mBookmarkControllerProvider;
  private final Provider<SessionReminderController> mSessionReminderControllerProvider;
  private final Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider;
  private final Provider<KeenHelper> mKeenHelperProvider;

  public SearchFragment_MembersInjector(
      MembersInjector<SearchableFragment> supertypeInjector,
      Provider<ReactiveDataFacade> mReactiveDataFacadeProvider,
      Provider<BookmarkController> mBookmarkControllerProvider,
      Provider<SessionReminderController> mSessionReminderControllerProvider,
      Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider,
      Provider<KeenHelper> mKeenHelperProvider) {  
    // The assert checks run only when the runtime has assertions enabled; otherwise a null
    // argument is stored as is and shows up later as a NullPointerException when injectMembers
    // calls get on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mReactiveDataFacadeProvider != null;
    this.mReactiveDataFacadeProvider = mReactiveDataFacadeProvider;
    assert mBookmarkControllerProvider != null;
    this.mBookmarkControllerProvider = mBookmarkControllerProvider;
    assert mSessionReminderControllerProvider != null;
    this.mSessionReminderControllerProvider = mSessionReminderControllerProvider;
    assert mHubSettingsReactiveDatasetProvider != null;
    this.mHubSettingsReactiveDatasetProvider = mHubSettingsReactiveDatasetProvider;
    assert mKeenHelperProvider != null;
    this.mKeenHelperProvider = mKeenHelperProvider;
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // A null target is rejected before the supertype injector or any Provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Provider names differ from the fields they fill: mReactiveDataFacadeProvider feeds
    // dataFacade, mSessionReminderControllerProvider feeds reminderController, mKeenHelperProvider
    // feeds keenHelper, and so on in the same order as the constructor arguments.
    instance.dataFacade = mReactiveDataFacadeProvider.get();
    instance.bookmarkController = mBookmarkControllerProvider.get();
    instance.reminderController = mSessionReminderControllerProvider.get();
    instance.hubSettingsDataset = mHubSettingsReactiveDatasetProvider.get();
    instance.keenHelper = mKeenHelperProvider.get();
  }

  /**
   * Static factory equivalent to the constructor, returning the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<SearchFragment> create(
      MembersInjector<SearchableFragment> supertypeInjector,
      Provider<ReactiveDataFacade> mReactiveDataFacadeProvider,
      Provider<BookmarkController> mBookmarkControllerProvider,
      Provider<SessionReminderController> mSessionReminderControllerProvider,
      Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider,
      Provider<KeenHelper> mKeenHelperProvider) {  
    return new SearchFragment_MembersInjector(supertypeInjector, mReactiveDataFacadeProvider, mBookmarkControllerProvider, mSessionReminderControllerProvider, mHubSettingsReactiveDatasetProvider, mKeenHelperProvider);
  }
}
