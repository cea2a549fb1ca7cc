/*
 * Fills the injected fields of a NewNoteFragment from providers, with the base-class fields set
 * first through the supertype injector and then the two event-id strings and four helpers. Each
 * provider is held from construction and asked for a value on every injectMembers call, so
 * fragments injected at different times may get different objects if a provider returns new ones.
 * create is a static factory taking the same arguments in the same order as the constructor.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.utils.AppMetadataHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewNoteFragment_MembersInjector
    implements MembersInjector<NewNoteFragment> {
  /**
   * Injects the fields declared on BaseAppFragment, and runs before this class's own fields are
   * set.
   */
  private final MembersInjector<BaseAppFragment> supertypeInjector;
  /**
   * The two String providers differ only by position, so swapping the constructor arguments would
   * swap eventId and briefcaseEventId.
   */
  private final Provider<String> mEventIdProvider;
  private final Provider<String> mBriefcaseEventIdProvider;
  private final Provider<BriefcaseHelper> mBriefcaseHelperProvider;
  private final Provider<HoustonProvider> mHoustonProvider;
  private final Provider<AppMetadataHelper> mAppMetadataHelperProvider;
  private final Provider<ReactiveDataFacade> mReactiveDataFacadeProvider;

  public NewNoteFragment_MembersInjector(
      MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<String> mEventIdProvider,
      Provider<String> mBriefcaseEventIdProvider,
      Provider<BriefcaseHelper> mBriefcaseHelperProvider,
      Provider<HoustonProvider> mHoustonProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<ReactiveDataFacade> mReactiveDataFacadeProvider) {  
    // These asserts are checked only when the JVM runs with assertions enabled; otherwise a null
    // provider is stored and throws a NullPointerException when injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mEventIdProvider != null;
    this.mEventIdProvider = mEventIdProvider;
    assert mBriefcaseEventIdProvider != null;
    this.mBriefcaseEventIdProvider = mBriefcaseEventIdProvider;
    assert mBriefcaseHelperProvider != null;
    this.mBriefcaseHelperProvider = mBriefcaseHelperProvider;
    assert mHoustonProvider != null;
    this.mHoustonProvider = mHoustonProvider;
    assert mAppMetadataHelperProvider != null;
    this.mAppMetadataHelperProvider = mAppMetadataHelperProvider;
    assert mReactiveDataFacadeProvider != null;
    this.mReactiveDataFacadeProvider = mReactiveDataFacadeProvider;
  }

  @Override
  public void injectMembers(NewNoteFragment instance) {
    // Rejects null up front so the exception states the cause instead of arising inside a provider
    // call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Fields are assigned directly, so in NewNoteFragment they must stay non-private and this
    // class must stay in the same package.
    instance.eventId = mEventIdProvider.get();
    instance.briefcaseEventId = mBriefcaseEventIdProvider.get();
    instance.briefcaseHelper = mBriefcaseHelperProvider.get();
    instance.houstonProvider = mHoustonProvider.get();
    instance.appMetadataHelper = mAppMetadataHelperProvider.get();
    instance.reactiveDataFacade = mReactiveDataFacadeProvider.get();
  }

  /**
   * Returns a new injector each call and keeps no cache.
   */
  public static MembersInjector<NewNoteFragment> create(
      MembersInjector<BaseAppFragment> supertypeInjector,
      Provider<String> mEventIdProvider,
      Provider<String> mBriefcaseEventIdProvider,
      Provider<BriefcaseHelper> mBriefcaseHelperProvider,
      Provider<HoustonProvider> mHoustonProvider,
      Provider<AppMetadataHelper> mAppMetadataHelperProvider,
      Provider<ReactiveDataFacade> mReactiveDataFacadeProvider) {  
      return new NewNoteFragment_MembersInjector(supertypeInjector, mEventIdProvider, mBriefcaseEventIdProvider, mBriefcaseHelperProvider, mHoustonProvider, mAppMetadataHelperProvider, mReactiveDataFacadeProvider);
  }
}
