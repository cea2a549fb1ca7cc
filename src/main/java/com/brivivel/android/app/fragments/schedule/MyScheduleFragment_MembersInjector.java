package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.widget.controller.SessionReminderController;

/**
 * Fills sessionReminderController on MyScheduleFragment after running the BaseAppFragment
 * injector.
 */
public final class MyScheduleFragment_MembersInjector implements c.b_2<MyScheduleFragment> {
    private final c.b_2<BaseAppFragment> supertypeInjector;
    private final e.a.a_2<SessionReminderController> mSessionReminderControllerProvider;

    public MyScheduleFragment_MembersInjector(c.b_2<BaseAppFragment> supertypeInjector, e.a.a_2<SessionReminderController> mSessionReminderControllerProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mSessionReminderControllerProvider != null;
        this.mSessionReminderControllerProvider = mSessionReminderControllerProvider;
    }

    @Override
    public void injectMembers(MyScheduleFragment instance) {
        // Null instances are rejected explicitly, since asserts may be disabled at runtime.
        if (instance == null) {
            throw new NullPointerException(
                    "Cannot inject members into a null reference");
        }
        // Supertype injection runs first so inherited dependencies exist before this class's field
        // is set.
        supertypeInjector.injectMembers(instance);
        instance.sessionReminderController = mSessionReminderControllerProvider.get();
    }

    public static c.b_2<MyScheduleFragment> create(c.b_2<BaseAppFragment> supertypeInjector, e.a.a_2<SessionReminderController> sessionReminderControllerProvider) {
        return new MyScheduleFragment_MembersInjector(supertypeInjector, sessionReminderControllerProvider);
    }

}
