/*
 * Dagger members injector for the pager fragment. The constructor, or the static create factory,
 * stores one provider per injected field plus an injector for the SearchableFragment superclass.
 * injectMembers runs the superclass injector first and then assigns each field from a fresh get()
 * on its provider. The fragment calls this indirectly through its app stage component in onCreate.
 */
package com.brivivel.android.app.fragments.bookmarks;

import android.content.Context;

import com.brivivel.android.app.fragments.base.SearchableFragment;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

public  final class FavoritesNotesPagerFragment_MembersInjector implements MembersInjector<FavoritesNotesPagerFragment> {
  /**
   * Fills the fields declared on SearchableFragment before this class's own fields are set.
   */
  private final MembersInjector<SearchableFragment> supertypeInjector;
  private final Provider<Context> ctxProvider;
  private final Provider<String> mBriefcaseEventIdProvider;
  private final Provider<AppMetadataHelper> mAppMetadataHelperProvider;
  private final Provider<BriefcaseHelper> mBriefcaseHelperProvider;
  private final Provider<HoustonProvider> mHoustonProvider;
  private final Provider<ReactiveDataFacade> mReactiveDataFacadeProvider;
  private final Provider<PersonalSchedulesDataset> mPersonalSchedulesDatasetProvider;

  /**
   * Each provider is kept as given and queried only in injectMembers.
   */
  public FavoritesNotesPagerFragment_MembersInjector(MembersInjector<SearchableFragment> supertypeInjector, Provider<Context> ctxProvider, Provider<String> mBriefcaseEventIdProvider, Provider<AppMetadataHelper> mAppMetadataHelperProvider, Provider<BriefcaseHelper> mBriefcaseHelperProvider, Provider<HoustonProvider> mHoustonProvider, Provider<ReactiveDataFacade> mReactiveDataFacadeProvider, Provider<PersonalSchedulesDataset> mPersonalSchedulesDatasetProvider) {  
    // Java assert statements run only when assertions are enabled, so with them disabled a null
    // provider is stored and fails later in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
    assert mBriefcaseEventIdProvider != null;
    this.mBriefcaseEventIdProvider = mBriefcaseEventIdProvider;
    assert mAppMetadataHelperProvider != null;
    this.mAppMetadataHelperProvider = mAppMetadataHelperProvider;
    assert mBriefcaseHelperProvider != null;
    this.mBriefcaseHelperProvider = mBriefcaseHelperProvider;
    assert mHoustonProvider != null;
    this.mHoustonProvider = mHoustonProvider;
    assert mReactiveDataFacadeProvider != null;
    this.mReactiveDataFacadeProvider = mReactiveDataFacadeProvider;
    assert mPersonalSchedulesDatasetProvider != null;
    this.mPersonalSchedulesDatasetProvider = mPersonalSchedulesDatasetProvider;
  }

  @Override
  public void injectMembers(FavoritesNotesPagerFragment instance) {
    // A null fragment is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are set first, matching the order of construction from superclass to
    // subclass.
    supertypeInjector.injectMembers(instance);
    // Every field takes a new get() on each injection, so what it receives depends on each
    // provider's scope.
    instance.context = ctxProvider.get();
    instance.briefcaseEventId = mBriefcaseEventIdProvider.get();
    instance.appMetadataHelper = mAppMetadataHelperProvider.get();
    instance.briefcaseHelper = mBriefcaseHelperProvider.get();
    instance.houstonProvider = mHoustonProvider.get();
    instance.reactiveDataFacade = mReactiveDataFacadeProvider.get();
    instance.personalSchedulesDataset = mPersonalSchedulesDatasetProvider.get();
  }

  /**
   * Static factory with the same parameters as the constructor.
   */
  public static MembersInjector<FavoritesNotesPagerFragment> create(MembersInjector<SearchableFragment> supertypeInjector, Provider<Context> ctxProvider, Provider<String> mBriefcaseEventIdProvider, Provider<AppMetadataHelper> mAppMetadataHelperProvider, Provider<BriefcaseHelper> mBriefcaseHelperProvider, Provider<HoustonProvider> mHoustonProvider, Provider<ReactiveDataFacade> mReactiveDataFacadeProvider, Provider<PersonalSchedulesDataset> mPersonalSchedulesDatasetProvider) {
    return new FavoritesNotesPagerFragment_MembersInjector(supertypeInjector, ctxProvider, mBriefcaseEventIdProvider, mAppMetadataHelperProvider, mBriefcaseHelperProvider, mHoustonProvider, mReactiveDataFacadeProvider, mPersonalSchedulesDatasetProvider);
  }
}
