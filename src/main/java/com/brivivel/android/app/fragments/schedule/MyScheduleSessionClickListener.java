/*
 * Adapts a MyScheduleFragment to the session adapter's click callback. The Session and room index
 * of each click go straight to the fragment's openSession, so the adapter sees only the listener
 * interface.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.adapters.guide.schedule.BaseSessionsAdapter;
import com.brivivel.android.app.model.features.items.Session;

final class MyScheduleSessionClickListener implements BaseSessionsAdapter.SessionClickListener {
    private final MyScheduleFragment fragment;

    private MyScheduleSessionClickListener(MyScheduleFragment fragment) {
        this.fragment = fragment;
    }

    public static BaseSessionsAdapter.SessionClickListener create(MyScheduleFragment fragment) {
        return new MyScheduleSessionClickListener(fragment);
    }

    @Override
    public void onSessionClicked(Session session, int roomIndex) {
        fragment.openSession(session, roomIndex);
    }
}
