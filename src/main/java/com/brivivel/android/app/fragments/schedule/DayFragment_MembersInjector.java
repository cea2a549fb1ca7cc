/*
 * Dagger members injector for DayFragment: injectMembers first runs the BaseAppFragment injector,
 * then fills personalSchedulesDataset, sessionReminderController and keenHelper from their
 * providers. Each call takes a value from every provider, so whether instances are shared between
 * fragments depends on how the providers are scoped. DayFragment.injectMembers hands itself to the
 * component, which uses an injector like this one.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.widget.controller.SessionReminderController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DayFragment_MembersInjector implements MembersInjector<DayFragment> {
    private final MembersInjector<BaseAppFragment> supertypeInjector;
    private final Provider<PersonalSchedulesDataset> mPersonalSchedulesDatasetProvider;
    private final Provider<SessionReminderController> mSessionReminderControllerProvider;
    private final Provider<KeenHelper> mKeenHelperProvider;

    public DayFragment_MembersInjector(MembersInjector<BaseAppFragment> supertypeInjector, Provider<PersonalSchedulesDataset> mPersonalSchedulesDatasetProvider, Provider<SessionReminderController> mSessionReminderControllerProvider, Provider<KeenHelper> mKeenHelperProvider) {
        // These asserts only run when assertions are enabled; without them, a null provider fails
        // later, inside injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPersonalSchedulesDatasetProvider != null;
        this.mPersonalSchedulesDatasetProvider = mPersonalSchedulesDatasetProvider;
        assert mSessionReminderControllerProvider != null;
        this.mSessionReminderControllerProvider = mSessionReminderControllerProvider;
        assert mKeenHelperProvider != null;
        this.mKeenHelperProvider = mKeenHelperProvider;
    }

    @Override
    public void injectMembers(DayFragment instance) {
        // A null instance is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException(
                    "Cannot inject members into a null reference");
        }
        // Base-class members are injected first, and the DayFragment fields are set after them.
        supertypeInjector.injectMembers(instance);
        instance.personalSchedulesDataset = mPersonalSchedulesDatasetProvider.get();
        instance.sessionReminderController = mSessionReminderControllerProvider.get();
        instance.keenHelper = mKeenHelperProvider.get();
    }

    /**
     * Static factory equivalent to the constructor, with the same non-null expectations on every
     * argument.
     */
    public static MembersInjector<DayFragment> create(MembersInjector<BaseAppFragment> supertypeInjector, Provider<PersonalSchedulesDataset> mPersonalSchedulesDatasetProvider, Provider<SessionReminderController> mSessionReminderControllerProvider, Provider<KeenHelper> mKeenHelperProvider) {
        return new DayFragment_MembersInjector(supertypeInjector, mPersonalSchedulesDatasetProvider, mSessionReminderControllerProvider, mKeenHelperProvider);
    }

}
