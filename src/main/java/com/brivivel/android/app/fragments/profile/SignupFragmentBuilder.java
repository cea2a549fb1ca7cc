package com.brivivel.android.app.fragments.profile;

import android.os.Bundle;

/**
 * Builder for {@link SignupFragment} arguments. nextEventId is optional: the event to open once
 * the user has signed in and checked in there.
 */
public final class SignupFragmentBuilder {

    private final Bundle mArguments = new Bundle();

    /**
     * A second call overwrites the id stored earlier.
     */
    public SignupFragmentBuilder nextEventId(String nextEventId) {
        mArguments.putString("nextEventId", nextEventId);
        return this;
    }

    /**
     * Nothing is required here, so this never throws. nextEventId keeps its current value when the
     * arguments or the key are missing.
     */
    public static final void injectArguments(SignupFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args != null && args.containsKey("nextEventId")) {
            fragment.nextEventId = args.getString("nextEventId");
        }
    }

    public SignupFragment build() {
        SignupFragment fragment = new SignupFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }
}
