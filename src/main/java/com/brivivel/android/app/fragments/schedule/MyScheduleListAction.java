/*
 * Action1 bound to one MyScheduleFragment that casts each emitted value to a raw List and passes
 * it to the fragment's showSessions.
 */
package com.brivivel.android.app.fragments.schedule;

import java.util.List;

import rx.functions.Action1;

final class MyScheduleListAction implements Action1 {
    private final MyScheduleFragment fragment;

    private MyScheduleListAction(MyScheduleFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(MyScheduleFragment fragment) {
        return new MyScheduleListAction(fragment);
    }

    @Override
    public void call(Object sessions) {
        fragment.showSessions((List) sessions);
    }
}
