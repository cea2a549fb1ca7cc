package com.brivivel.android.app.persistance;

import rx.functions.Action1;

/**
 * Stateless error handler for the background upload in saveLocal, shared as one instance.
 */
final class ErrorLogAction implements Action1 {
    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    // Errors are ignored; the local copy stays as saved.
    @Override
    public void call(Object o) {
    }
}
