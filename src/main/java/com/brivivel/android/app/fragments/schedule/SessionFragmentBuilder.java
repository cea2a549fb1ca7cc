package com.brivivel.android.app.fragments.schedule;

import android.os.Bundle;

import com.brivivel.android.app.model.features.items.Session;

/**
 * Builds SessionFragment arguments: the session's id. The initial session is handed to the built
 * fragment as it is, not through the arguments (a session is not bundled); the screen shows it at
 * once and finds the session again in the config by its id.
 */
public final class SessionFragmentBuilder {

    private final Bundle mArguments = new Bundle();
    private Session mInitialSession;

    public SessionFragmentBuilder(String sessionId) {
        mArguments.putString("sessionId", sessionId);
    }

    public SessionFragmentBuilder initialSession(Session initialSession) {
        mInitialSession = initialSession;
        return this;
    }

    /**
     * Throws when there are no arguments or no "sessionId" key; a key stored with a null value
     * passes and leaves sessionId null.
     */
    public static final void injectArguments(SessionFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set");
        }
        if (!args.containsKey("sessionId")) {
            throw new IllegalStateException("required argument sessionId is not set");
        }
        fragment.sessionId = args.getString("sessionId");
    }

    public SessionFragment build() {
        SessionFragment fragment = new SessionFragment();
        fragment.setArguments(mArguments);
        // Kept only in the field, not the arguments, so a fragment recreated from its arguments
        // starts without it.
        fragment.initialSession = mInitialSession;
        return fragment;
    }
}
