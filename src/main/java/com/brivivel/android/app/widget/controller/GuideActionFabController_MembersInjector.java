/*
 * Fills the four package-private dependency fields of a GuideActionFabController from Dagger
 * providers. The constructor keeps one provider per field, and create is a static shortcut to it.
 * Each injectMembers call reads every provider once and assigns the result, so the controller's
 * bind methods may only be used after injection.
 */
package com.brivivel.android.app.widget.controller;

import android.content.Context;

import com.brivivel.android.app.persistance.BriefcaseHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GuideActionFabController_MembersInjector implements MembersInjector<GuideActionFabController> {
  private final Provider<BookmarkController> mBookmarkControllerProvider;
  private final Provider<SessionReminderController> mSessionReminderControllerProvider;
  private final Provider<BriefcaseHelper> mBriefcaseHelperProvider;
  private final Provider<Context> appContextProvider;

  public GuideActionFabController_MembersInjector(
      Provider<BookmarkController> mBookmarkControllerProvider, 
      Provider<SessionReminderController> mSessionReminderControllerProvider, 
      Provider<BriefcaseHelper> mBriefcaseHelperProvider, 
      Provider<Context> appContextProvider) {  
    assert mBookmarkControllerProvider != null;
    this.mBookmarkControllerProvider = mBookmarkControllerProvider;
    assert mSessionReminderControllerProvider != null;
    this.mSessionReminderControllerProvider = mSessionReminderControllerProvider;
    assert mBriefcaseHelperProvider != null;
    this.mBriefcaseHelperProvider = mBriefcaseHelperProvider;
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public void injectMembers(GuideActionFabController instance) {  
    // A null instance fails here with a clear message, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called again on every injection. Whether two controllers share one
    // BookmarkController, or any other dependency, depends on how each provider is scoped.
    instance.bookmarkController = mBookmarkControllerProvider.get();
    instance.sessionReminderController = mSessionReminderControllerProvider.get();
    instance.briefcaseHelper = mBriefcaseHelperProvider.get();
    instance.context = appContextProvider.get();
  }

  public static MembersInjector<GuideActionFabController> create(
      Provider<BookmarkController> mBookmarkControllerProvider, 
      Provider<SessionReminderController> mSessionReminderControllerProvider, 
      Provider<BriefcaseHelper> mBriefcaseHelperProvider, 
      Provider<Context> appContextProvider) {  
    return new GuideActionFabController_MembersInjector(mBookmarkControllerProvider, mSessionReminderControllerProvider, mBriefcaseHelperProvider, appContextProvider);
  }
}
