/*
 * Holds one provider for each injected field of EventBadgeSettingsFragment. On each injectMembers
 * call it runs the BaseAppFragment injector first, then sets socialProvider, the three datasets
 * and eventId from their providers. The constructor's null checks use assert, so they act only
 * when assertions are enabled; otherwise a null provider shows up as a NullPointerException only
 * when injection runs.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of EventBadgeSettingsFragment, base-class fields first. eventId is the
 * stage's @EventId (null outside an event).
 */
public final class EventBadgeSettingsFragment_MembersInjector implements MembersInjector<EventBadgeSettingsFragment> {
    private final MembersInjector<BaseAppFragment> supertypeInjector;
    private final Provider<SocialProvider> socialProvider;
    private final Provider<BadgeReactiveDataset> badgeDatasetProvider;
    private final Provider<MyAttendeeDataset> myAttendeeDatasetProvider;
    private final Provider<ProfileReactiveDataset> profileDatasetProvider;
    /**
     * Read once per injection, so a fragment keeps the eventId it was given even if the stage
     * changes later.
     */
    private final Provider<String> eventIdProvider;

    public EventBadgeSettingsFragment_MembersInjector(MembersInjector<BaseAppFragment> supertypeInjector,
                                                      Provider<SocialProvider> socialProvider,
                                                      Provider<BadgeReactiveDataset> badgeDatasetProvider,
                                                      Provider<MyAttendeeDataset> myAttendeeDatasetProvider,
                                                      Provider<ProfileReactiveDataset> profileDatasetProvider,
                                                      Provider<String> eventIdProvider) {
        // Assertions are normally off on Android, so these lines usually check nothing.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert socialProvider != null;
        this.socialProvider = socialProvider;
        assert badgeDatasetProvider != null;
        this.badgeDatasetProvider = badgeDatasetProvider;
        assert myAttendeeDatasetProvider != null;
        this.myAttendeeDatasetProvider = myAttendeeDatasetProvider;
        assert profileDatasetProvider != null;
        this.profileDatasetProvider = profileDatasetProvider;
        assert eventIdProvider != null;
        this.eventIdProvider = eventIdProvider;
    }

    @Override
    public void injectMembers(EventBadgeSettingsFragment instance) {
        // A null instance is rejected before the base injector runs, so a null never reaches it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are set first, so they are in place before this class's fields are
        // assigned.
        supertypeInjector.injectMembers(instance);
        instance.socialProvider = socialProvider.get();
        instance.badgeDataset = badgeDatasetProvider.get();
        instance.myAttendeeDataset = myAttendeeDatasetProvider.get();
        instance.profileDataset = profileDatasetProvider.get();
        // Each fragment gets the value the provider returns at the moment it is injected.
        instance.eventId = eventIdProvider.get();
    }

    /**
     * Builds the same injector as the constructor, with the same assert-only checks.
     */
    public static MembersInjector<EventBadgeSettingsFragment> create(MembersInjector<BaseAppFragment> supertypeInjector,
                                                                     Provider<SocialProvider> socialProvider,
                                                                     Provider<BadgeReactiveDataset> badgeDataset,
                                                                     Provider<MyAttendeeDataset> myAttendeeDataset,
                                                                     Provider<ProfileReactiveDataset> profileDataset,
                                                                     Provider<String> eventId) {
        return new EventBadgeSettingsFragment_MembersInjector(supertypeInjector, socialProvider, badgeDataset,
                myAttendeeDataset, profileDataset, eventId);
    }
}
