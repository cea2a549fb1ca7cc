/*
 * Keeps the base-class injector and the facade provider that create() passes in. Every
 * injectMembers call reuses both on the instance it is given.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.ReactiveDataFacade;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills EventCodeFragment's injected field after BaseAppFragment's members.
 */
public final class EventCodeFragment_MembersInjector implements MembersInjector<EventCodeFragment> {

    private final MembersInjector<BaseAppFragment> supertypeInjector;
    private final Provider<ReactiveDataFacade> reactiveDataFacadeProvider;

    public EventCodeFragment_MembersInjector(MembersInjector<BaseAppFragment> supertypeInjector,
                                Provider<ReactiveDataFacade> reactiveDataFacadeProvider) {
        // These null checks run only when the JVM has assertions enabled. Otherwise a null shows
        // up later as a NullPointerException during injection.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert reactiveDataFacadeProvider != null;
        this.reactiveDataFacadeProvider = reactiveDataFacadeProvider;
    }

    @Override
    public void injectMembers(EventCodeFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected first, so they are already set when the fragment's own
        // field is assigned.
        supertypeInjector.injectMembers(instance);
        // get() is called on every injection, so whether fragments share one facade depends on the
        // provider's scope.
        instance.reactiveDataFacade = reactiveDataFacadeProvider.get();
    }

    public static MembersInjector<EventCodeFragment> create(MembersInjector<BaseAppFragment> supertypeInjector,
                                               Provider<ReactiveDataFacade> reactiveDataFacadeProvider) {
        return new EventCodeFragment_MembersInjector(supertypeInjector, reactiveDataFacadeProvider);
    }
}
