/*
 * Dagger MembersInjector that fills the injectable fields of a NotificationCenterFragment. The
 * constructor, or create, keeps the BaseAppFragment injector plus one Provider per field.
 * injectMembers first runs that supertype injector, then asks each Provider for a value and
 * assigns it to the matching field. Providers are queried on every injectMembers call, so whether
 * fragments share an object is decided by how each Provider is scoped, not here.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.ReminderHelper;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotificationCenterFragment_MembersInjector implements MembersInjector<NotificationCenterFragment> {
  /**
   * Fills the fields declared on BaseAppFragment; it runs before any of this class's own fields
   * are assigned.
   */
  private final MembersInjector<BaseAppFragment> supertypeInjector;
  /**
   * Supplies the String assigned to appId; which String that is depends only on how this Provider
   * was bound.
   */
  private final Provider<String> appIdProvider;
  private final Provider<ReminderHelper> mReminderHelperProvider;
  private final Provider<BriefcaseHelper> mBriefcaseHelperProvider;
  private final Provider<AppMetadataHelper> mAppMetadataHelperProvider;
  private final Provider<ReactiveDataFacade> mReactiveDataFacadeProvider;
  private final Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider;
  private final Provider<BadgeReactiveDataset> mBadgeReactiveDatasetProvider;
  private final Provider<HoustonProvider> mHoustonProvider;

  /**
   * The assert checks run only when the runtime has assertions enabled; otherwise a null argument
   * is stored as is and shows up later as a NullPointerException when injectMembers calls get on
   * it.
   */
  public NotificationCenterFragment_MembersInjector(
      MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<String> appIdProvider,
      Provider<ReminderHelper> mReminderHelperProvider,
      Provider<BriefcaseHelper> mBriefcaseHelperProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<ReactiveDataFacade> mReactiveDataFacadeProvider,
      Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider,
      Provider<BadgeReactiveDataset> mBadgeReactiveDatasetProvider,
      Provider<HoustonProvider> mHoustonProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert appIdProvider != null;
    this.appIdProvider = appIdProvider;
    assert mReminderHelperProvider != null;
    this.mReminderHelperProvider = mReminderHelperProvider;
    assert mBriefcaseHelperProvider != null;
    this.mBriefcaseHelperProvider = mBriefcaseHelperProvider;
    assert mAppMetadataHelperProvider != null;
    this.mAppMetadataHelperProvider = mAppMetadataHelperProvider;
    assert mReactiveDataFacadeProvider != null;
    this.mReactiveDataFacadeProvider = mReactiveDataFacadeProvider;
    assert mProfileReactiveDatasetProvider != null;
    this.mProfileReactiveDatasetProvider = mProfileReactiveDatasetProvider;
    assert mBadgeReactiveDatasetProvider != null;
    this.mBadgeReactiveDatasetProvider = mBadgeReactiveDatasetProvider;
    assert mHoustonProvider != null;
    this.mHoustonProvider = mHoustonProvider;
  }

  @Override
  public void injectMembers(NotificationCenterFragment instance) {
    // A null target is rejected before the supertype injector or any Provider is touched, so no
    // values are fetched for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, then this class's eight fields in the order they are
    // declared.
    supertypeInjector.injectMembers(instance);
    // Each get is called afresh per injection, so injecting two fragments asks every Provider
    // twice.
    instance.appId = appIdProvider.get();
    instance.mReminderHelper = mReminderHelperProvider.get();
    instance.mBriefcaseHelper = mBriefcaseHelperProvider.get();
    instance.mAppMetadataHelper = mAppMetadataHelperProvider.get();
    instance.mReactiveDataFacade = mReactiveDataFacadeProvider.get();
    instance.mProfileReactiveDataset = mProfileReactiveDatasetProvider.get();
    instance.mBadgeReactiveDataset = mBadgeReactiveDatasetProvider.get();
    instance.mHouston = mHoustonProvider.get();
  }

  /**
   * Static factory equivalent to the constructor, returning the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<NotificationCenterFragment> create(
      MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<String> appIdProvider,
      Provider<ReminderHelper> mReminderHelperProvider,
      Provider<BriefcaseHelper> mBriefcaseHelperProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<ReactiveDataFacade> mReactiveDataFacadeProvider,
      Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider,
      Provider<BadgeReactiveDataset> mBadgeReactiveDatasetProvider,
      Provider<HoustonProvider> mHoustonProvider) {  
    return new NotificationCenterFragment_MembersInjector(supertypeInjector, appIdProvider, mReminderHelperProvider, mBriefcaseHelperProvider, mAppMetadataHelperProvider, mReactiveDataFacadeProvider, mProfileReactiveDatasetProvider, mBadgeReactiveDatasetProvider, mHoustonProvider);
  }
}
