package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.attendee.Attendee;
import com.github.ksoichiro.android.observablescrollview.c_2;

/**
 * Action setting up the floating button against the captured scroll view once an attendee arrives.
 */
final class AttendeeProfileScrollAction implements rx.c.b_2 {

    private final AttendeeProfileFragment fragment;
    private final c_2 scrollView;

    private AttendeeProfileScrollAction(AttendeeProfileFragment fragment,
                                        c_2 scrollView) {
        this.fragment = fragment;
        this.scrollView = scrollView;
    }

    @Override public void call(Object attendee) {
        // The scroll view is fixed at creation, so a recreated view needs a new action.
        fragment.setupFab(scrollView, (Attendee) attendee);
    }

    public static rx.c.b_2 create(AttendeeProfileFragment fragment,
                                    c_2 scrollView) {

        return new AttendeeProfileScrollAction(fragment, scrollView);
    }
}
