/*
 * Dagger members injector for MyScheduleFragment: injectMembers runs the BaseAppFragment injector
 * and then sets sessionReminderController from its provider. The field has to be filled before
 * onCreate, where the adapter is built with it.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.widget.controller.SessionReminderController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyScheduleFragment_MembersInjector implements MembersInjector<MyScheduleFragment> {
    private final MembersInjector<BaseAppFragment> supertypeInjector;
    private final Provider<SessionReminderController> mSessionReminderControllerProvider;

    public MyScheduleFragment_MembersInjector(MembersInjector<BaseAppFragment> supertypeInjector, Provider<SessionReminderController> mSessionReminderControllerProvider) {
        // These asserts only run when assertions are enabled; otherwise a null provider surfaces
        // when injectMembers calls it.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mSessionReminderControllerProvider != null;
        this.mSessionReminderControllerProvider = mSessionReminderControllerProvider;
    }

    @Override
    public void injectMembers(MyScheduleFragment instance) {
        // A null instance is rejected before the supertype injector or provider is used.
        if (instance == null) {
            throw new NullPointerException(
                    "Cannot inject members into a null reference");
        }
        // Base-class members first, then this fragment's own field.
        supertypeInjector.injectMembers(instance);
        instance.sessionReminderController = mSessionReminderControllerProvider.get();
    }

    public static MembersInjector<MyScheduleFragment> create(MembersInjector<BaseAppFragment> supertypeInjector, Provider<SessionReminderController> sessionReminderControllerProvider) {
        return new MyScheduleFragment_MembersInjector(supertypeInjector, sessionReminderControllerProvider);
    }

}
