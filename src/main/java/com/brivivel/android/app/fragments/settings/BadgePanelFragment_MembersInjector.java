/*
 * Dagger members injector for BadgePanelFragment. It is built once with the supertype injector and
 * three dataset providers, and injectMembers then fills each fragment instance. The datasets are
 * read from their providers on every call, so whether fragments share a dataset depends on how
 * those bindings are scoped. The fragment's own injectMembers delegates to the component, which is
 * where this injector is used.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of BadgePanelFragment, base-class fields first.
 */
public final class BadgePanelFragment_MembersInjector implements MembersInjector<BadgePanelFragment> {
    private final MembersInjector<BaseAppFragment> supertypeInjector;
    private final Provider<BadgeReactiveDataset> badgeDatasetProvider;
    private final Provider<BadgeTagsReactiveDataset> badgeTagsDatasetProvider;
    private final Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider;

    public BadgePanelFragment_MembersInjector(MembersInjector<BaseAppFragment> supertypeInjector,
                                              Provider<BadgeReactiveDataset> badgeDatasetProvider,
                                              Provider<BadgeTagsReactiveDataset> badgeTagsDatasetProvider,
                                              Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider) {
        // The asserts check the providers only when assertions are enabled; otherwise nulls are
        // stored as they are.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert badgeDatasetProvider != null;
        this.badgeDatasetProvider = badgeDatasetProvider;
        assert badgeTagsDatasetProvider != null;
        this.badgeTagsDatasetProvider = badgeTagsDatasetProvider;
        assert hubSettingsDatasetProvider != null;
        this.hubSettingsDatasetProvider = hubSettingsDatasetProvider;
    }

    @Override
    public void injectMembers(BadgePanelFragment instance) {
        // A null fragment fails here, before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-class fields are set first, then the three datasets that onViewCreated
        // combines.
        supertypeInjector.injectMembers(instance);
        instance.badgeDataset = badgeDatasetProvider.get();
        instance.badgeTagsDataset = badgeTagsDatasetProvider.get();
        instance.hubSettingsDataset = hubSettingsDatasetProvider.get();
    }

    public static MembersInjector<BadgePanelFragment> create(MembersInjector<BaseAppFragment> supertypeInjector,
                                                             Provider<BadgeReactiveDataset> badgeDatasetProvider,
                                                             Provider<BadgeTagsReactiveDataset> badgeTagsDatasetProvider,
                                                             Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider) {
        // Static factory with the same arguments as the constructor.
        return new BadgePanelFragment_MembersInjector(supertypeInjector, badgeDatasetProvider, badgeTagsDatasetProvider,
                hubSettingsDatasetProvider);
    }
}
