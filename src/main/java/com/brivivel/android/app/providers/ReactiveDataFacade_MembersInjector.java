/*
 * Sets the five fields of a ReactiveDataFacade that the constructor does not take: two
 * SharedPreferences, the own-attendee dataset, the badge dataset and the profile dataset.
 * ReactiveDataFacade_Factory calls injectMembers right after constructing the facade, so these
 * fields are filled only once the constructor has finished.
 */
package com.brivivel.android.app.providers;

import android.content.SharedPreferences;

import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReactiveDataFacade_MembersInjector implements MembersInjector<ReactiveDataFacade> {
  /**
   * Both preference providers have the same type, so only their constructor position decides which
   * becomes globalPrefs and which becomes eventPrefs.
   */
  private final Provider<SharedPreferences> mGlobalPrefsProvider;

  private final Provider<SharedPreferences> mEventPrefsProvider;

  private final Provider<MyAttendeeDataset> mMyAttendeeDatasetProvider;

  private final Provider<BadgeReactiveDataset> mBadgeReactiveDatasetProvider;

  private final Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider;

  public ReactiveDataFacade_MembersInjector(
      Provider<SharedPreferences> mGlobalPrefsProvider,
      Provider<SharedPreferences> mEventPrefsProvider,
      Provider<MyAttendeeDataset> mMyAttendeeDatasetProvider,
      Provider<BadgeReactiveDataset> mBadgeReactiveDatasetProvider,
      Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider) {
    // These null checks take effect only when assertions are enabled.
    assert mGlobalPrefsProvider != null;
    this.mGlobalPrefsProvider = mGlobalPrefsProvider;
    assert mEventPrefsProvider != null;
    this.mEventPrefsProvider = mEventPrefsProvider;
    assert mMyAttendeeDatasetProvider != null;
    this.mMyAttendeeDatasetProvider = mMyAttendeeDatasetProvider;
    assert mBadgeReactiveDatasetProvider != null;
    this.mBadgeReactiveDatasetProvider = mBadgeReactiveDatasetProvider;
    assert mProfileReactiveDatasetProvider != null;
    this.mProfileReactiveDatasetProvider = mProfileReactiveDatasetProvider;
  }

  @Override
  public void injectMembers(ReactiveDataFacade instance) {
    // A null target fails fast with a named NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() runs once per injection, in field order, and the provider decides
    // whether the value is new or shared.
    instance.globalPrefs = mGlobalPrefsProvider.get();
    instance.eventPrefs = mEventPrefsProvider.get();
    instance.myAttendeeDataset = mMyAttendeeDatasetProvider.get();
    instance.badgeDataset = mBadgeReactiveDatasetProvider.get();
    instance.profileDataset = mProfileReactiveDatasetProvider.get();
  }

  public static MembersInjector<ReactiveDataFacade> create(
      Provider<SharedPreferences> mGlobalPrefsProvider,
      Provider<SharedPreferences> mEventPrefsProvider,
      Provider<MyAttendeeDataset> mMyAttendeeDatasetProvider,
      Provider<BadgeReactiveDataset> mBadgeReactiveDatasetProvider,
      Provider<ProfileReactiveDataset> mProfileReactiveDatasetProvider) {
    // The argument order must follow the constructor, because the two SharedPreferences providers
    // cannot be told apart by type.
    return new ReactiveDataFacade_MembersInjector(
        mGlobalPrefsProvider,
        mEventPrefsProvider,
        mMyAttendeeDatasetProvider,
        mBadgeReactiveDatasetProvider,
        mProfileReactiveDatasetProvider);
  }
}
