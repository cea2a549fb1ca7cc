package com.brivivel.android.app.fragments.profiles;

/**
 * Stateless singleton passing each throwable to a static logging handler.
 */
final class InformationErrorLogger implements rx.c.b_2 {

    private InformationErrorLogger() {}

    private static final InformationErrorLogger INSTANCE = new InformationErrorLogger();

    public static rx.c.b_2 getInstance() {
        return INSTANCE;
    }

    @Override public void call(Object err) {
        ProfileInformationFragment.onInformationError((Throwable) err);
    }
}
