/*
 * Click listener tied to one fragment and one Attendee that calls the fragment's
 * openGooglePlusProfile with that attendee and the clicked view. Both are captured at creation, so
 * a view reused for another attendee needs a new listener.
 */
package com.brivivel.android.app.fragments.profiles;

import android.view.View;

import com.brivivel.android.app.model.attendee.Attendee;

final class GooglePlusProfileClickListener implements View.OnClickListener{

    private final ProfileContactsFragment fragment;
    private final Attendee attendee;

    private GooglePlusProfileClickListener(ProfileContactsFragment fragment,
                                           Attendee attendee) {

        this.fragment = fragment;
        this.attendee = attendee;
    }

    @Override public void onClick(View v) {
        fragment.openGooglePlusProfile(attendee, v);
    }

    public static View.OnClickListener create(ProfileContactsFragment fragment,
                                Attendee attendee) {

        return new GooglePlusProfileClickListener(fragment, attendee);
    }
}
