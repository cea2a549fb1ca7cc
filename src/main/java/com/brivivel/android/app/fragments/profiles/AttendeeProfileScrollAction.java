/*
 * Calls the fragment's setupFab with the Scrollable captured at creation and each emitted
 * Attendee, so one action ties one scroll container to every attendee the stream delivers.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.attendee.Attendee;
import com.github.ksoichiro.android.observablescrollview.Scrollable;

final class AttendeeProfileScrollAction implements rx.functions.Action1 {

    private final AttendeeProfileFragment fragment;
    /**
     * Held for the action's lifetime and passed unchanged on every emission.
     */
    private final Scrollable scrollView;

    private AttendeeProfileScrollAction(AttendeeProfileFragment fragment,
                                        Scrollable scrollView) {
        this.fragment = fragment;
        this.scrollView = scrollView;
    }

    @Override public void call(Object attendee) {
        fragment.setupFab(scrollView, (Attendee) attendee);
    }

    public static rx.functions.Action1 create(AttendeeProfileFragment fragment,
                                    Scrollable scrollView) {

        return new AttendeeProfileScrollAction(fragment, scrollView);
    }
}
