/*
 * Holds the base-class injector and the facade provider given to create(). Each injectMembers call
 * applies both to the fragment passed in.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.ReactiveDataFacade;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills EventsListFragment's injected field after BaseAppFragment's members.
 */
public final class EventsListFragment_MembersInjector implements MembersInjector<EventsListFragment> {

    private final MembersInjector<BaseAppFragment> supertypeInjector;
    private final Provider<ReactiveDataFacade> reactiveDataFacadeProvider;

    public EventsListFragment_MembersInjector(MembersInjector<BaseAppFragment> supertypeInjector,
                                Provider<ReactiveDataFacade> reactiveDataFacadeProvider) {
        // These asserts are checked only when the JVM has assertions enabled, so a null provider
        // may otherwise fail only at injection time.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert reactiveDataFacadeProvider != null;
        this.reactiveDataFacadeProvider = reactiveDataFacadeProvider;
    }

    @Override
    public void injectMembers(EventsListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-class injector runs first, then the subclass field is set, so both layers are
        // filled by the time the call returns.
        supertypeInjector.injectMembers(instance);
        // A provider lookup happens on every call, so the provider's scope decides whether
        // fragments share one facade.
        instance.reactiveDataFacade = reactiveDataFacadeProvider.get();
    }

    public static MembersInjector<EventsListFragment> create(MembersInjector<BaseAppFragment> supertypeInjector,
                                               Provider<ReactiveDataFacade> reactiveDataFacadeProvider) {
        return new EventsListFragment_MembersInjector(supertypeInjector, reactiveDataFacadeProvider);
    }
}
