package com.brivivel.android.app.model.exceptions;

/**
 * An error whose message can be shown to the user as it is.
 */
public class ExplainedException extends RuntimeException {

    /**
     * The message is shown as it is; cause keeps the underlying error.
     */
    public ExplainedException(String message, Throwable cause) {
        super(message, cause);
    }
}
