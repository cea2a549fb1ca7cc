/*
 * Stateless shared error action that casts each error to Throwable and passes it to the static
 * ProfileInformationFragment.onInformationError.
 */
package com.brivivel.android.app.fragments.profiles;

final class InformationErrorLogger implements rx.functions.Action1 {

    private InformationErrorLogger() {}

    private static final InformationErrorLogger INSTANCE = new InformationErrorLogger();

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override public void call(Object err) {
        ProfileInformationFragment.onInformationError((Throwable) err);
    }
}
