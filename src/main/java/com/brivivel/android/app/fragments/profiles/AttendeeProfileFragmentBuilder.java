/*
 * Creates AttendeeProfileFragment instances whose arguments carry the attendee id under
 * "attendeeId", and copies it back into the fragment's mAttendeeID field, which the fragment's
 * onCreate reads.
 */
package com.brivivel.android.app.fragments.profiles;

import android.os.Bundle;

public final class AttendeeProfileFragmentBuilder {
    private final Bundle mArguments;

    public AttendeeProfileFragmentBuilder(String attendeeId) {
        mArguments = new Bundle();
        mArguments.putString("attendeeId", attendeeId);
    }

    public static com.brivivel.android.app.fragments.profiles.AttendeeProfileFragment newAttendeeProfileFragment(String attendeeId) {
        return new AttendeeProfileFragmentBuilder(attendeeId).build();
    }

    /**
     * Throws IllegalStateException when there are no arguments or the key is absent; a key present
     * with a null value passes and sets a null id.
     */
    public static final void injectArguments(AttendeeProfileFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set");
        }
        if (!args.containsKey("attendeeId")) {
            throw new IllegalStateException("required argument attendeeId is not set");
        }
        fragment.mAttendeeID = args.getString("attendeeId");
    }

    public com.brivivel.android.app.fragments.profiles.AttendeeProfileFragment build() {
        AttendeeProfileFragment fragment = new AttendeeProfileFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    /**
     * Every fragment built by one builder shares the same Bundle instance.
     */
    public <F extends AttendeeProfileFragment> F build(F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }
}
