/*
 * Sets the four injected fields of LocalTimelineManager from their Dagger providers, calling each
 * provider once per instance in field order. The static create method only wraps the constructor.
 */
package com.brivivel.android.app.providers.timeline;

import android.content.Context;

import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;

import dagger.MembersInjector;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class LocalTimelineManager_MembersInjector implements MembersInjector<LocalTimelineManager> {
  private final Provider<SocialProvider> mSocialProvider;
  private final Provider<ReactiveDataFacade> mReactiveDataFacadeProvider;
  private final Provider<OkHttpClient> mOkClientProvider;
  private final Provider<Context> ctxProvider;

  public LocalTimelineManager_MembersInjector(
      Provider<SocialProvider> mSocialProvider, Provider<ReactiveDataFacade> mReactiveDataFacadeProvider, Provider<OkHttpClient> mOkClientProvider, Provider<Context> ctxProvider) {  
    // These asserts check only when assertions are enabled; otherwise a null provider fails later,
    // at injection.
    assert mSocialProvider != null;
    this.mSocialProvider = mSocialProvider;
    assert mReactiveDataFacadeProvider != null;
    this.mReactiveDataFacadeProvider = mReactiveDataFacadeProvider;
    assert mOkClientProvider != null;
    this.mOkClientProvider = mOkClientProvider;
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public void injectMembers(LocalTimelineManager instance) {    
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The target fields are package-private, so this class must stay in the same package as
    // LocalTimelineManager.
    instance.socialProvider = mSocialProvider.get();
    instance.reactiveDataFacade = mReactiveDataFacadeProvider.get();
    instance.okClient = mOkClientProvider.get();
    instance.context = ctxProvider.get();
  }

  public static MembersInjector<LocalTimelineManager> create(
      Provider<SocialProvider> mSocialProvider, Provider<ReactiveDataFacade> mReactiveDataFacadeProvider, Provider<OkHttpClient> mOkClientProvider, Provider<Context> ctxProvider) {    
    return new LocalTimelineManager_MembersInjector(mSocialProvider, mReactiveDataFacadeProvider, mOkClientProvider, ctxProvider);
  }
}
