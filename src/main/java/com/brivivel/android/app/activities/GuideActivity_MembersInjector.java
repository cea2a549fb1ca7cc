package com.brivivel.android.app.activities;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.providers.ReactiveDataFacade;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills GuideActivity's injected field after BaseAppActivity's members.
 */
public final class GuideActivity_MembersInjector implements MembersInjector<GuideActivity> {

    private final MembersInjector<BaseAppActivity> supertypeInjector;
    private final Provider<ReactiveDataFacade> reactiveDataFacadeProvider;

    public GuideActivity_MembersInjector(MembersInjector<BaseAppActivity> supertypeInjector,
                                         Provider<ReactiveDataFacade> reactiveDataFacadeProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert reactiveDataFacadeProvider != null;
        this.reactiveDataFacadeProvider = reactiveDataFacadeProvider;
    }

    @Override
    public void injectMembers(GuideActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.reactiveDataFacade = reactiveDataFacadeProvider.get();
    }

    public static MembersInjector<GuideActivity> create(MembersInjector<BaseAppActivity> supertypeInjector,
                                                        Provider<ReactiveDataFacade> reactiveDataFacadeProvider) {
        return new GuideActivity_MembersInjector(supertypeInjector, reactiveDataFacadeProvider);
    }
}
