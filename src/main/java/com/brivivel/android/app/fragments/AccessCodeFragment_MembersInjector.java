/*
 * Fills AccessCodeFragment's two injected fields through the Dagger MembersInjector interface. It
 * holds the base-class injector and one provider per field. injectMembers runs the base injector
 * first, then asks each provider for a value on every call, so what the fragment gets depends on
 * each provider's scope. create is a static factory that calls the constructor.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.persistance.PersistenceManager;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills AccessCodeFragment's injected fields after BaseAppFragment's members.
 */
public final class AccessCodeFragment_MembersInjector implements MembersInjector<AccessCodeFragment> {

    private final MembersInjector<BaseAppFragment> supertypeInjector;
    private final Provider<PersistenceManager> persistenceManagerProvider;
    private final Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider;

    public AccessCodeFragment_MembersInjector(MembersInjector<BaseAppFragment> supertypeInjector,
                                              Provider<PersistenceManager> persistenceManagerProvider,
                                              Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider) {
        // Java asserts run only when assertions are enabled. Without them, a null argument passes
        // here and only fails when injectMembers uses it.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert persistenceManagerProvider != null;
        this.persistenceManagerProvider = persistenceManagerProvider;
        assert hubSettingsDatasetProvider != null;
        this.hubSettingsDatasetProvider = hubSettingsDatasetProvider;
    }

    @Override
    public void injectMembers(AccessCodeFragment instance) {
        // An explicit check that gives a clear message instead of failing deeper in the base
        // injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // BaseAppFragment's members are filled first, so the base part is complete before this
        // class's own fields are set.
        supertypeInjector.injectMembers(instance);
        // Assigned directly, so the fields must stay non-private and in this package.
        instance.persistenceManager = persistenceManagerProvider.get();
        instance.hubSettingsDataset = hubSettingsDatasetProvider.get();
    }

    public static MembersInjector<AccessCodeFragment> create(MembersInjector<BaseAppFragment> supertypeInjector,
                                                             Provider<PersistenceManager> persistenceManagerProvider,
                                                             Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider) {
        return new AccessCodeFragment_MembersInjector(supertypeInjector, persistenceManagerProvider, hubSettingsDatasetProvider);
    }
}
