/*
 * Fills the fields of a ReminderHelper from five providers: the HoustonProvider, the
 * BriefcaseHelper, the application Context, the briefcase event id and the app id. The constructor
 * checks each provider with an assert and stores it. injectMembers asks every provider again on
 * each call, so each instance receives the values current at that time. The two string providers
 * are kept in the same order as the briefcaseEventId and appId fields, so swapping them would mix
 * up which briefcases count as the event's and which event is passed to reminders.
 */
package com.brivivel.android.app.providers;

import android.content.Context;

import com.brivivel.android.app.persistance.BriefcaseHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReminderHelper_MembersInjector implements MembersInjector<ReminderHelper> {
  private final Provider<HoustonProvider> mHoustonProvider;
  private final Provider<BriefcaseHelper> mBriefcaseHelperProvider;
  private final Provider<Context> appContextProvider;
  private final Provider<String> mBriefcaseEventIdProvider;
  private final Provider<String> mAppIdProvider;

  public ReminderHelper_MembersInjector(Provider<HoustonProvider> mHoustonProvider, Provider<BriefcaseHelper> mBriefcaseHelperProvider, Provider<Context> appContextProvider, Provider<String> mBriefcaseEventIdProvider, Provider<String> mAppIdProvider) {
    assert mHoustonProvider != null;
    this.mHoustonProvider = mHoustonProvider;
    assert mBriefcaseHelperProvider != null;
    this.mBriefcaseHelperProvider = mBriefcaseHelperProvider;
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
    assert mBriefcaseEventIdProvider != null;
    this.mBriefcaseEventIdProvider = mBriefcaseEventIdProvider;
    assert mAppIdProvider != null;
    this.mAppIdProvider = mAppIdProvider;
  }

  @Override
  public void injectMembers(ReminderHelper instance) {
    // A null instance is rejected with a clear message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.houstonProvider = mHoustonProvider.get();
    instance.briefcaseHelper = mBriefcaseHelperProvider.get();
    instance.context = appContextProvider.get();
    // Fields are package-private, which lets this class in the same package assign them directly.
    instance.briefcaseEventId = mBriefcaseEventIdProvider.get();
    instance.appId = mAppIdProvider.get();
  }

  public static MembersInjector<ReminderHelper> create(Provider<HoustonProvider> mHoustonProvider, Provider<BriefcaseHelper> mBriefcaseHelperProvider, Provider<Context> appContextProvider, Provider<String> mBriefcaseEventIdProvider, Provider<String> mAppIdProvider) {
    return new ReminderHelper_MembersInjector(mHoustonProvider, mBriefcaseHelperProvider, appContextProvider, mBriefcaseEventIdProvider, mAppIdProvider);
  }
}
