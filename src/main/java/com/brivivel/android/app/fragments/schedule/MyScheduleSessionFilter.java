/*
 * Func1 that holds a Set fixed at creation and, for each Session, returns
 * MyScheduleFragment.filterSession of that set and session. The set is kept by reference, not
 * copied.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.items.Session;

import java.util.Set;

import rx.functions.Func1;

final class MyScheduleSessionFilter implements Func1 {
    private final Set sessions;

    private MyScheduleSessionFilter(Set sessions) {
        this.sessions = sessions;
    }

    public static Func1 create(Set sessions) {
        return new MyScheduleSessionFilter(sessions);
    }

    @Override
    public Object call(Object session) {
        return MyScheduleFragment.filterSession(sessions, (Session) session);
    }
}
