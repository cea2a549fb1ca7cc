package com.brivivel.android.app.providers;

import com.brivivel.android.app.persistance.PersistenceManager;

import okhttp3.Credentials;

/**
 * Gives the saved login and access code (PersistenceManager's "login"/"password") to the requests
 * of a protected app or event.
 */
public class AccessManager {

    private final PersistenceManager mPersistenceManager;

    public AccessManager(PersistenceManager persistenceManager) {
        mPersistenceManager = persistenceManager;
    }

    /**
     * The HTTP basic Authorization value, or null while no access code was entered.
     */
    public String getAuthorization() {
        String password = mPersistenceManager.getPassword();
        // A login without an access code sends no Authorization.
        if (password == null) {
            return null;
        }
        String login = mPersistenceManager.getLogin();
        // A missing login becomes an empty user name; the value is "Basic " plus base64 of
        // login:password.
        return Credentials.basic(login != null ? login : "", password);
    }
}
