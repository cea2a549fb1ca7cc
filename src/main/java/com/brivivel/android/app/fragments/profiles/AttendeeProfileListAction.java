/*
 * Calls the fragment's updateEmptyState with the View captured at creation and each emitted List;
 * because the view is fixed per instance, a recreated view needs a new action.
 */
package com.brivivel.android.app.fragments.profiles;

import android.view.View;

import java.util.List;

final class AttendeeProfileListAction implements rx.functions.Action1 {

    private final AttendeeProfileFragment fragment;
    private final View view;

    private AttendeeProfileListAction(AttendeeProfileFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    /**
     * The emitted value must be a List, or the cast throws ClassCastException.
     */
    @Override public void call(Object contacts) {
        fragment.updateEmptyState(view, (List) contacts);
    }

    public static rx.functions.Action1 create(AttendeeProfileFragment fragment, View view) {

        return new AttendeeProfileListAction(fragment, view);
    }
}
