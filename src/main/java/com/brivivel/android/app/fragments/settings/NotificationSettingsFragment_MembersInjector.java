/*
 * Dagger members injector for NotificationSettingsFragment. It holds the BaseAppFragment injector
 * plus one Provider per injected field. injectMembers rejects a null fragment, runs the supertype
 * injection, then assigns socialProvider, reactiveDataFacade and sharedPreferences from their
 * providers. Each injection calls get() on every provider, so whether instances are shared depends
 * on how those providers are scoped.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.SharedPreferences;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationSettingsFragment_MembersInjector implements MembersInjector<NotificationSettingsFragment> {
  private final MembersInjector<BaseAppFragment> supertypeInjector;
  private final Provider<SocialProvider> mSocialProvider;
  private final Provider<ReactiveDataFacade> mReactiveDataFacadeProvider;
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public NotificationSettingsFragment_MembersInjector(MembersInjector<BaseAppFragment> supertypeInjector, Provider<SocialProvider> mSocialProvider, Provider<ReactiveDataFacade> mReactiveDataFacadeProvider, Provider<SharedPreferences> mSharedPreferencesProvider) {  
    // These checks run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mSocialProvider != null;
    this.mSocialProvider = mSocialProvider;
    assert mReactiveDataFacadeProvider != null;
    this.mReactiveDataFacadeProvider = mReactiveDataFacadeProvider;
    assert mSharedPreferencesProvider != null;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  @Override
  public void injectMembers(NotificationSettingsFragment instance) {  
    // Explicit check that works regardless of assertion settings, so a null target fails
    // immediately with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before this fragment's own fields.
    supertypeInjector.injectMembers(instance);
    instance.socialProvider = mSocialProvider.get();
    instance.reactiveDataFacade = mReactiveDataFacadeProvider.get();
    instance.sharedPreferences = mSharedPreferencesProvider.get();
  }

  /**
   * Passes its arguments unchanged to the constructor, in the same order.
   */
  public static MembersInjector<NotificationSettingsFragment> create(MembersInjector<BaseAppFragment> supertypeInjector, Provider<SocialProvider> mSocialProvider, Provider<ReactiveDataFacade> mReactiveDataFacadeProvider, Provider<SharedPreferences> mSharedPreferencesProvider) {  
    return new NotificationSettingsFragment_MembersInjector(supertypeInjector, mSocialProvider, mReactiveDataFacadeProvider, mSharedPreferencesProvider);
  }
}
