/*
 * Fills EventCardFragment's @Inject fields from Dagger providers. create or the constructor takes
 * one MembersInjector for BaseAppFragment plus a Provider for each of the six fields.
 * injectMembers runs the supertype injector first, then sets each field from its provider's get().
 * get() is called again on every injection, so whether fragments share instances depends on each
 * provider's scoping.
 */
package com.brivivel.android.app.fragments;

import android.content.SharedPreferences;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventCardFragment_MembersInjector implements MembersInjector<EventCardFragment> {

    /**
     * Fills the fields BaseAppFragment declares before this class's own fields are set.
     */
    private final MembersInjector<BaseAppFragment> supertypeInjector;
    private final Provider<SocialProvider> mSocialProvider;
    private final Provider<ReactiveDataFacade> mReactiveDataFacadeProvider;
    /**
     * appId and the current event id are both Provider<String>, so the compiler cannot catch them
     * being swapped; the constructor and create both take appId before currentEventId, and callers
     * must keep that order.
     */
    private final Provider<String> appIdProvider;
    private final Provider<String> mCurrentEventIdProvider;
    private final Provider<KeenHelper> mKeenHelperProvider;
    private final Provider<SharedPreferences> mAppSharedPreferencesProvider;

    public EventCardFragment_MembersInjector(MembersInjector<BaseAppFragment> supertypeInjector,
                                             Provider<SocialProvider> mSocialProvider,
                                             Provider<ReactiveDataFacade> mReactiveDataFacadeProvider,
                                             Provider<String> appIdProvider,
                                             Provider<String> mCurrentEventIdProvider,
                                             Provider<KeenHelper> mKeenHelperProvider,
                                             Provider<SharedPreferences> mAppSharedPreferencesProvider) {
        // Java asserts run only when assertions are enabled; otherwise a null provider is stored
        // and fails later with a NullPointerException inside injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mSocialProvider != null;
        this.mSocialProvider = mSocialProvider;
        assert mReactiveDataFacadeProvider != null;
        this.mReactiveDataFacadeProvider = mReactiveDataFacadeProvider;
        assert appIdProvider != null;
        this.appIdProvider = appIdProvider;
        assert mCurrentEventIdProvider != null;
        this.mCurrentEventIdProvider = mCurrentEventIdProvider;
        assert mKeenHelperProvider != null;
        this.mKeenHelperProvider = mKeenHelperProvider;
        assert mAppSharedPreferencesProvider != null;
        this.mAppSharedPreferencesProvider = mAppSharedPreferencesProvider;
    }

    @Override
    public void injectMembers(EventCardFragment instance) {
        // Fails fast with a clear message instead of part-way through the field assignments.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.socialProvider = mSocialProvider.get();
        instance.reactiveDataFacade = mReactiveDataFacadeProvider.get();
        instance.appId = appIdProvider.get();
        instance.currentEventId = mCurrentEventIdProvider.get();
        instance.keenHelper = mKeenHelperProvider.get();
        instance.sharedPreferences = mAppSharedPreferencesProvider.get();
    }

    /**
     * Static factory with the same argument order as the constructor.
     */
    public static MembersInjector<EventCardFragment> create(MembersInjector<BaseAppFragment> supertypeInjector,
                                                            Provider<SocialProvider> socialProvider,
                                                            Provider<ReactiveDataFacade> reactiveDataFacade,
                                                            Provider<String> appId,
                                                            Provider<String> currentEventId,
                                                            Provider<KeenHelper> keenHelper,
                                                            Provider<SharedPreferences> sharedPreferences) {
        return new EventCardFragment_MembersInjector(supertypeInjector,
                socialProvider,
                reactiveDataFacade,
                appId,
                currentEventId,
                keenHelper,
                sharedPreferences);
    }
}
