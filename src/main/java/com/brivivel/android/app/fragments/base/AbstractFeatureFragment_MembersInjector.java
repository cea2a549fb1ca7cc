/*
 * Fills the injected fields of an AbstractFeatureFragment. It first delegates to the
 * SearchableFragment injector, so inherited members are set before this class's own. It then pulls
 * the Houston provider, bookmark controller, briefcase event id and hub settings dataset from
 * their providers. Each injection calls get() again on every provider, so whether fragments share
 * instances depends on how those providers are scoped.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.widget.controller.BookmarkController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractFeatureFragment_MembersInjector<T extends Feature>
    implements MembersInjector<AbstractFeatureFragment<T>> {
  private final MembersInjector<SearchableFragment> supertypeInjector;
  private final Provider<HoustonProvider> mHoustonProvider;
  private final Provider<BookmarkController> mBookmarkControllerProvider;
  private final Provider<String> mBriefcaseEventIdProvider;
  private final Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider;

  public AbstractFeatureFragment_MembersInjector(
      MembersInjector<SearchableFragment> supertypeInjector,
      Provider<HoustonProvider> mHoustonProvider,
      Provider<BookmarkController> mBookmarkControllerProvider,
      Provider<String> mBriefcaseEventIdProvider,
      Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails only when injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mHoustonProvider != null;
    this.mHoustonProvider = mHoustonProvider;
    assert mBookmarkControllerProvider != null;
    this.mBookmarkControllerProvider = mBookmarkControllerProvider;
    assert mBriefcaseEventIdProvider != null;
    this.mBriefcaseEventIdProvider = mBriefcaseEventIdProvider;
    assert mHubSettingsReactiveDatasetProvider != null;
    this.mHubSettingsReactiveDatasetProvider = mHubSettingsReactiveDatasetProvider;
  }

  @Override
  public void injectMembers(AbstractFeatureFragment<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members come first, so the base fragment's fields are ready before the ones below.
    supertypeInjector.injectMembers(instance);
    instance.houstonProvider = mHoustonProvider.get();
    instance.bookmarkController = mBookmarkControllerProvider.get();
    instance.briefcaseEventId = mBriefcaseEventIdProvider.get();
    instance.hubSettingsDataset = mHubSettingsReactiveDatasetProvider.get();
  }

  /**
   * Static factory that lets the caller fix the feature type T while exposing only the
   * MembersInjector interface.
   */
  public static <T extends Feature> MembersInjector<AbstractFeatureFragment<T>> create(
      MembersInjector<SearchableFragment> supertypeInjector,
      Provider<HoustonProvider> mHoustonProvider,
      Provider<BookmarkController> mBookmarkControllerProvider,
      Provider<String> mBriefcaseEventIdProvider,
      Provider<HubSettingsReactiveDataset> mHubSettingsReactiveDatasetProvider) {
    return new AbstractFeatureFragment_MembersInjector<T>(
        supertypeInjector, mHoustonProvider, mBookmarkControllerProvider, mBriefcaseEventIdProvider, mHubSettingsReactiveDatasetProvider);
  }
}
