/*
 * Injects BaseLoginFragment's twelve dependencies. These are the social and Houston providers, the
 * hub settings, schedule, profile, badge and attendee datasets, the data facade, a JSON
 * ObjectMapper, metadata and flow helpers, and the app id string. The BaseAppFragment injector
 * fills the superclass fields first; then injectMembers asks each provider once and writes its
 * result into the matching field. A field added to BaseLoginFragment needs a provider here in the
 * constructor, create and injectMembers alike, or it stays null.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.FlowUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills BaseLoginFragment's fields, after BaseAppFragment's members. The login screens
 * (SignupFragment, AddEmailFragment) have no fields of their own and are injected by this one.
 */
public final class BaseLoginFragment_MembersInjector implements MembersInjector<BaseLoginFragment> {

    /**
     * Fills the fields that BaseLoginFragment inherits from BaseAppFragment.
     */
    private final MembersInjector<BaseAppFragment> supertypeInjector;
    private final Provider<SocialProvider> socialProvider;
    private final Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider;
    private final Provider<HoustonProvider> houstonProvider;
    private final Provider<PersonalSchedulesDataset> personalSchedulesDatasetProvider;
    private final Provider<ProfileReactiveDataset> profileDatasetProvider;
    private final Provider<BadgeReactiveDataset> badgeDatasetProvider;
    private final Provider<MyAttendeeDataset> myAttendeeDatasetProvider;
    private final Provider<ReactiveDataFacade> reactiveDataFacadeProvider;
    private final Provider<ObjectMapper> objectMapperProvider;
    private final Provider<AppMetadataHelper> appMetadataHelperProvider;
    private final Provider<FlowUtils> flowUtilsProvider;
    /**
     * Bound by its type alone, Provider<String>. The fragment holds whatever String the provider
     * returned when injectMembers ran, and later changes to the binding do not reach it.
     */
    private final Provider<String> appIdProvider;

    /**
     * Stores one provider per injected field. No provider is called here, so building the injector
     * creates none of the datasets or helpers.
     */
    public BaseLoginFragment_MembersInjector(MembersInjector<BaseAppFragment> supertypeInjector,
                                             Provider<SocialProvider> socialProvider,
                                             Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider,
                                             Provider<HoustonProvider> houstonProvider,
                                             Provider<PersonalSchedulesDataset> personalSchedulesDatasetProvider,
                                             Provider<ProfileReactiveDataset> profileDatasetProvider,
                                             Provider<BadgeReactiveDataset> badgeDatasetProvider,
                                             Provider<MyAttendeeDataset> myAttendeeDatasetProvider,
                                             Provider<ReactiveDataFacade> reactiveDataFacadeProvider,
                                             Provider<ObjectMapper> objectMapperProvider,
                                             Provider<AppMetadataHelper> appMetadataHelperProvider,
                                             Provider<FlowUtils> flowUtilsProvider,
                                             Provider<String> appIdProvider) {
        // The asserts only act with assertions enabled. Without them a null provider is stored and
        // fails later, at its get() in injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert socialProvider != null;
        this.socialProvider = socialProvider;
        assert hubSettingsDatasetProvider != null;
        this.hubSettingsDatasetProvider = hubSettingsDatasetProvider;
        assert houstonProvider != null;
        this.houstonProvider = houstonProvider;
        assert personalSchedulesDatasetProvider != null;
        this.personalSchedulesDatasetProvider = personalSchedulesDatasetProvider;
        assert profileDatasetProvider != null;
        this.profileDatasetProvider = profileDatasetProvider;
        assert badgeDatasetProvider != null;
        this.badgeDatasetProvider = badgeDatasetProvider;
        assert myAttendeeDatasetProvider != null;
        this.myAttendeeDatasetProvider = myAttendeeDatasetProvider;
        assert reactiveDataFacadeProvider != null;
        this.reactiveDataFacadeProvider = reactiveDataFacadeProvider;
        assert objectMapperProvider != null;
        this.objectMapperProvider = objectMapperProvider;
        assert appMetadataHelperProvider != null;
        this.appMetadataHelperProvider = appMetadataHelperProvider;
        assert flowUtilsProvider != null;
        this.flowUtilsProvider = flowUtilsProvider;
        assert appIdProvider != null;
        this.appIdProvider = appIdProvider;
    }

    @Override
    public void injectMembers(BaseLoginFragment instance) {
        // Rejects a null fragment before the superclass injector or any provider runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Order matters: superclass fields are set before this class's fields, and an exception
        // here leaves every field below untouched.
        supertypeInjector.injectMembers(instance);
        // From here each provider is called exactly once per injection. A fragment injected again
        // may receive different instances wherever a binding is unscoped.
        instance.socialProvider = socialProvider.get();
        instance.hubSettingsDataset = hubSettingsDatasetProvider.get();
        instance.houstonProvider = houstonProvider.get();
        instance.personalSchedulesDataset = personalSchedulesDatasetProvider.get();
        instance.profileDataset = profileDatasetProvider.get();
        instance.badgeDataset = badgeDatasetProvider.get();
        instance.myAttendeeDataset = myAttendeeDatasetProvider.get();
        instance.reactiveDataFacade = reactiveDataFacadeProvider.get();
        instance.objectMapper = objectMapperProvider.get();
        instance.appMetadataHelper = appMetadataHelperProvider.get();
        instance.flowUtils = flowUtilsProvider.get();
        // appId is the last field set; if an earlier get() throws, it keeps its previous value.
        instance.appId = appIdProvider.get();
    }

    /**
     * The parameter names drop the Provider suffix but hold the same providers. They are passed to
     * the constructor unchanged and in the same order.
     */
    public static MembersInjector<BaseLoginFragment> create(MembersInjector<BaseAppFragment> supertypeInjector,
                                                            Provider<SocialProvider> socialProvider,
                                                            Provider<HubSettingsReactiveDataset> hubSettingsDataset,
                                                            Provider<HoustonProvider> houstonProvider,
                                                            Provider<PersonalSchedulesDataset> personalSchedulesDataset,
                                                            Provider<ProfileReactiveDataset> profileDataset,
                                                            Provider<BadgeReactiveDataset> badgeDataset,
                                                            Provider<MyAttendeeDataset> myAttendeeDataset,
                                                            Provider<ReactiveDataFacade> reactiveDataFacade,
                                                            Provider<ObjectMapper> objectMapper,
                                                            Provider<AppMetadataHelper> appMetadataHelper,
                                                            Provider<FlowUtils> flowUtils,
                                                            Provider<String> appId) {
        // Argument order must match the constructor's parameter list, which assigns them to fields
        // in that order.
        return new BaseLoginFragment_MembersInjector(supertypeInjector, socialProvider, hubSettingsDataset,
                houstonProvider, personalSchedulesDataset, profileDataset, badgeDataset, myAttendeeDataset,
                reactiveDataFacade, objectMapper, appMetadataHelper, flowUtils, appId);
    }
}
