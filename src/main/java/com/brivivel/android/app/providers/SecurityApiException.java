package com.brivivel.android.app.providers;

/**
 * The server refused the request for want of a valid login or access code (HTTP 401/403).
 */
public class SecurityApiException extends RuntimeException {

    public SecurityApiException(String message) {
        // Unchecked, so code that throws it needs no throws clause.
        super(message);
    }
}
