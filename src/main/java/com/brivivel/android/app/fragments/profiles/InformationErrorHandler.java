package com.brivivel.android.app.fragments.profiles;

/**
 * Stateless singleton routing errors to the information fragment's static error display.
 */
final class InformationErrorHandler implements rx.c.b_2 {

    private InformationErrorHandler() {}

    private static final InformationErrorHandler INSTANCE = new InformationErrorHandler();

    public static rx.c.b_2 getInstance() {
        return INSTANCE;
    }

    @Override public void call(Object err) {
        ProfileInformationFragment.showInformationError((Throwable) err);
    }
}
