/*
 * Injects the five dependencies that BaseLogoutFragment's logout uses: the social provider, the
 * profile, badge and attendee datasets, and the data facade. injectMembers fills the
 * BaseAppFragment fields through the superclass injector, then writes one provider result into
 * each field. The protected and package-private fields are reachable because this class shares the
 * fragment's package. logout() dereferences all five, so injection has to happen before it runs.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills BaseLogoutFragment's fields, after BaseAppFragment's members. The general settings screen
 * has no fields of its own and is injected by this one.
 */
public final class BaseLogoutFragment_MembersInjector implements MembersInjector<BaseLogoutFragment> {

    /**
     * Fills BaseAppFragment's fields for the logout fragment.
     */
    private final MembersInjector<BaseAppFragment> supertypeInjector;
    private final Provider<SocialProvider> socialProvider;
    private final Provider<ProfileReactiveDataset> profileDatasetProvider;
    private final Provider<BadgeReactiveDataset> badgeDatasetProvider;
    private final Provider<MyAttendeeDataset> myAttendeeDatasetProvider;
    private final Provider<ReactiveDataFacade> reactiveDataFacadeProvider;

    /**
     * Stores the providers as given; none of them is called until injectMembers.
     */
    public BaseLogoutFragment_MembersInjector(MembersInjector<BaseAppFragment> supertypeInjector,
                                              Provider<SocialProvider> socialProvider,
                                              Provider<ProfileReactiveDataset> profileDatasetProvider,
                                              Provider<BadgeReactiveDataset> badgeDatasetProvider,
                                              Provider<MyAttendeeDataset> myAttendeeDatasetProvider,
                                              Provider<ReactiveDataFacade> reactiveDataFacadeProvider) {
        this.supertypeInjector = supertypeInjector;
        this.socialProvider = socialProvider;
        this.profileDatasetProvider = profileDatasetProvider;
        this.badgeDatasetProvider = badgeDatasetProvider;
        this.myAttendeeDatasetProvider = myAttendeeDatasetProvider;
        this.reactiveDataFacadeProvider = reactiveDataFacadeProvider;
    }

    @Override
    public void injectMembers(BaseLogoutFragment instance) {
        // A null fragment throws here before the superclass injector runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass first, so the base fields are in place by the time the logout fields are
        // written; an exception here leaves all five unset.
        supertypeInjector.injectMembers(instance);
        // Each provider is asked once per call, so injecting the same fragment again replaces the
        // five fields with whatever the providers return then.
        instance.socialProvider = socialProvider.get();
        instance.profileDataset = profileDatasetProvider.get();
        instance.badgeDataset = badgeDatasetProvider.get();
        instance.myAttendeeDataset = myAttendeeDatasetProvider.get();
        instance.reactiveDataFacade = reactiveDataFacadeProvider.get();
    }

    /**
     * Static factory that forwards to the constructor in the same parameter order.
     */
    public static MembersInjector<BaseLogoutFragment> create(MembersInjector<BaseAppFragment> supertypeInjector,
                                                             Provider<SocialProvider> socialProvider,
                                                             Provider<ProfileReactiveDataset> profileDatasetProvider,
                                                             Provider<BadgeReactiveDataset> badgeDatasetProvider,
                                                             Provider<MyAttendeeDataset> myAttendeeDatasetProvider,
                                                             Provider<ReactiveDataFacade> reactiveDataFacadeProvider) {
        return new BaseLogoutFragment_MembersInjector(supertypeInjector, socialProvider, profileDatasetProvider,
                badgeDatasetProvider, myAttendeeDatasetProvider, reactiveDataFacadeProvider);
    }
}
